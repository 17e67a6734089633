/*
 * Like FEBox but with a top and a bottom theme-aware colour instead of one colour, plus padding
 * and roundness, and no frame or elevation.
 */
package com.quavelia.frontengine.core.elements.common.febox;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEPadding;

public class FEGradientBox {

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("roundness")
    public FEBoxRoundness roundness;

    @SerializedName("gradientTopColor")
    public FEColor gradientTopColor;

    @SerializedName("gradientBottomColor")
    public FEColor gradientBottomColor;
}
