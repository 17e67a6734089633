/*
 * Holds one carousel button as Gson reads it from JSON by the serialized names. CarouselAdapter
 * turns each entry of Content.buttons into one pager page, using its gradient colours, corner
 * radius, padding, background image, label, link and submit data.
 */
package com.quavelia.frontengine.core.elements.mtheadercarousel2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class ButtonData {

    @SerializedName("backgroundImage")
    public String backgroundImage;

    @SerializedName("gradientColorTop")
    public FEColor gradientColorTop;

    @SerializedName("gradientColorBottom")
    public FEColor gradientColorBottom;

    @SerializedName("pressedGradientColorTop")
    public FEColor pressedGradientColorTop;

    @SerializedName("pressedGradientColorBottom")
    public FEColor pressedGradientColorBottom;

    /**
     * Read as dp. The adapter converts it to pixels for the page background's corner radius.
     */
    @SerializedName("cornerRadius")
    public int cornerRadius;

    @SerializedName("shadowColor")
    public FEColor shadowColor;

    @SerializedName("shadowRadius")
    public int shadowRadius;

    @SerializedName("shadowOffset")
    public int shadowOffset;

    @SerializedName("label")
    public Label label;

    /**
     * Typed as Label too. The adapter applies its textInfo to the page's second text view.
     */
    @SerializedName("link")
    public Label link;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("submit")
    public FESubmit submit;

}
