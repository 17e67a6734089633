/*
 * Gson model for the content object of the floating-icon item: two labels, an image, colours,
 * border, padding and separator, all read by FEItemFloatingIconController when it renders.
 */
package com.quavelia.frontengine.core.elements.feitemfloatingicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;

class Content {

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("minHeight")
    public int minHeight;

    @SerializedName("image")
    public ImageData image;

    @SerializedName("labelLeft")
    public Label labelLeft;

    @SerializedName("labelRight")
    public Label labelRight;

    /**
     * Gap in dp that the controller converts to pixels and sets as the left padding of the right
     * label.
     */
    @SerializedName("columnPadding")
    public int columnPadding;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("verticalAlign")
    public String verticalAlign;

    @SerializedName("separator")
    public FESeparator separator;

    /**
     * When this produces an error view, the controller renders nothing else.
     */
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

}
