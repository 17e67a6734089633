/*
 * Gson-mapped content of the icon item, read by FEItemIconController. errorInfo is checked first
 * and can end the update. Otherwise the colors, border, padding, image placement, the label and an
 * optional separator style the views once.
 */
package com.quavelia.frontengine.core.elements.feitemicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;

class Content {

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
    @SerializedName("border")
    public FEBorder border;
    @SerializedName("padding")
    public FEPadding padding;
    @SerializedName("separator")
    public FESeparator separator;
    @SerializedName("label")
    public Label label;
    @SerializedName("image")
    public ImageData image;
    @SerializedName("verticalAlign")
    public String verticalAlign;
    @SerializedName("minHeight")
    public int minHeight;
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
    /**
     * Gap in dp between the image and the label, converted to pixels and set as the margin of the
     * label's constraint to the image.
     */
    @SerializedName("columnPadding")
    public int columnPadding;
}
