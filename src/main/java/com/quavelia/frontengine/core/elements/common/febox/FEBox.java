/*
 * Gson-mapped box styling combining padding, frame, elevation, theme colour and corner roundness;
 * the action link controller passes it to FEBoxHelper.applyBox.
 */
package com.quavelia.frontengine.core.elements.common.febox;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEPadding;

public class FEBox {

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("frame")
    public FEBoxFrame frame;

    @SerializedName("elevation")
    public FEBoxElevation elevation;

    @SerializedName("color")
    public FEColor color;

    @SerializedName("roundness")
    public FEBoxRoundness roundness;
}
