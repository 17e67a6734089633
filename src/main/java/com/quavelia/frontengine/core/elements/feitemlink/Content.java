/*
 * Gson model for the content block of an item link row: error info, row height, one image, two
 * labels, and the box, border, padding, background and separator styling that FEItemLinkController
 * reads in updateElement.
 */
package com.quavelia.frontengine.core.elements.feitemlink;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;
import com.quavelia.frontengine.core.elements.common.febox.FEBox;

class Content {
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
    /**
     * Row height in dp. updateElement converts it with dpToPx and writes it into the content
     * layout's height; when the key is absent, Gson leaves it at 0.
     */
    @SerializedName("height")
    public int height;
    @SerializedName("image")
    public ImageData image;
    @SerializedName("label1")
    public LabelData label1;
    @SerializedName("label2")
    public LabelData label2;
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
    @SerializedName("padding")
    public FEPadding padding;
    @SerializedName("border")
    public FEBorder border;
    @SerializedName("box")
    public FEBox box;
    @SerializedName("separator")
    public FESeparator separator;
}
