/*
 * JSON model for a text block label. It holds the text settings, an HTML flag, inner padding,
 * inner background colour, corner radius and line spacing.
 */
package com.quavelia.frontengine.core.elements.fetextblock;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {
    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("innerPadding")
    public FEPadding innerPadding;

    @SerializedName("htmlText")
    public boolean htmlText;

    @SerializedName("innerBackColor")
    public FEColor innerBackColor;

    /**
     * Integer fields are 0 when the JSON omits them; a radius of 0 is passed to CornerRadiusHelper
     * unchanged.
     */
    @SerializedName("cornerRadius")
    public int cornerRadius;

    /**
     * The controller treats 0 as a multiplier of 1.
     */
    @SerializedName("lineSpacing")
    public int lineSpacing;
}
