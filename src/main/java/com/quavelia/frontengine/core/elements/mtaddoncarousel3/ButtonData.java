/*
 * Holds the data for one carousel page, filled by Gson from the JSON keys named in each
 * annotation. CarouselAdapter reads one ButtonData per page position. It uses the gradient colors,
 * corner radius, padding, submit, the labels, price, call to action and footer to build and style
 * that page's view.
 */
package com.quavelia.frontengine.core.elements.mtaddoncarousel3;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class ButtonData {
    @SerializedName("gradientColorTop")
    public FEColor gradientColorTop;
    @SerializedName("gradientColorBottom")
    public FEColor gradientColorBottom;
    @SerializedName("pressedGradientColorTop")
    public FEColor pressedGradientColorTop;
    @SerializedName("pressedGradientColorBottom")
    public FEColor pressedGradientColorBottom;
    @SerializedName("cornerRadius")
    public int cornerRadius;
    @SerializedName("shadowOffset")
    public int shadowOffset;
    @SerializedName("labelBottom")
    public Label labelBottom;
    @SerializedName("padding")
    public FEPadding padding;
    @SerializedName("shadowColor")
    public FEColor shadowColor;
    @SerializedName("shadowRadius")
    public int shadowRadius;
    @SerializedName("submit")
    public FESubmit submit;
    /**
     * This may be null; the adapter styles the discount view only when it is present.
     */
    @SerializedName("discount")
    public LabelWithBackground discount;
    @SerializedName("labelTop")
    public Label labelTop;
    @SerializedName("price")
    public HtmlLabel price;
    @SerializedName("callToAction")
    public LabelWithBackground callToAction;
    @SerializedName("footer")
    public Footer footer;
}
