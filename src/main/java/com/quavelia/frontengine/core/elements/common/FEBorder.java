package com.quavelia.frontengine.core.elements.common;

import com.google.gson.annotations.SerializedName;

/**
 * Border code of each side (BorderHelper): 0 collapses that side, 1-16 pick its strip.
 */
public class FEBorder {
    @SerializedName("top")
    public int top;

    @SerializedName("left")
    public int left;

    @SerializedName("right")
    public int right;

    @SerializedName("bottom")
    public int bottom;
}
