/*
 * Per-corner radius values as ints, shared by FEBox and FEGradientBox; any corner missing from the
 * JSON stays 0.
 */
package com.quavelia.frontengine.core.elements.common.febox;

import com.google.gson.annotations.SerializedName;

public class FEBoxRoundness {
    @SerializedName("topLeft")
    public int topLeft;

    @SerializedName("topRight")
    public int topRight;

    @SerializedName("bottomLeft")
    public int bottomLeft;

    @SerializedName("bottomRight")
    public int bottomRight;
}
