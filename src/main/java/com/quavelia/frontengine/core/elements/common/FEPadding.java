/*
 * Four-side padding in ints, each 0 when absent from the JSON.
 */
package com.quavelia.frontengine.core.elements.common;

import com.google.gson.annotations.SerializedName;

public class FEPadding {
    @SerializedName("top")
    public int top;

    @SerializedName("left")
    public int left;

    @SerializedName("right")
    public int right;

    @SerializedName("bottom")
    public int bottom;

    public FEPadding(){}

    /**
     * Copies all four sides by value, so later edits to either object leave the other unchanged; a
     * null copy throws.
     */
    public FEPadding(FEPadding copy){
        left = copy.left;
        top = copy.top;
        right = copy.right;
        bottom = copy.bottom;
    }
}
