/*
 * Holds one carousel card's settings, mapped by Gson: its labels, discount badge, call-to-action,
 * footer, colors, corner radius and padding. CarouselAdapter reads the entry whose index matches
 * each page's position.
 */
package com.quavelia.frontengine.core.elements.mtaddoncarousel4;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class ButtonData {
    /**
     * Pages read price, labelTop, labelBottom, callToAction and footer without null checks, so
     * each must be present in the data. Only discount may be absent.
     */
    @SerializedName("price")
    public HtmlLabel price;
    @SerializedName("labelTop")
    public Label labelTop;
    @SerializedName("labelBottom")
    public Label labelBottom;
    @SerializedName("discount")
    public LabelWithBackground discount;
    @SerializedName("submit")
    public FESubmit submit;
    /**
     * Given in dp; it rounds the card's gradient background and the footer's bottom-left corner.
     */
    @SerializedName("cornerRadius")
    public int cornerRadius;
    @SerializedName("gradientColorTop")
    public FEColor gradientColorTop;
    @SerializedName("gradientColorBottom")
    public FEColor gradientColorBottom;
    @SerializedName("pressedGradientColorTop")
    public FEColor pressedGradientColorTop;
    @SerializedName("pressedGradientColorBottom")
    public FEColor pressedGradientColorBottom;
    @SerializedName("shadowColor")
    public FEColor shadowColor;
    @SerializedName("shadowOffset")
    public int shadowOffset;
    @SerializedName("shadowRadius")
    public int shadowRadius;
    /**
     * left sets the label margins and the discount's left padding, right sets the discount's right
     * padding, and bottom is added to the call-to-action's bottom margin.
     */
    @SerializedName("padding")
    public FEPadding padding;
    @SerializedName("footer")
    public Footer footer;
    @SerializedName("callToAction")
    public LabelWithBackground callToAction;
}
