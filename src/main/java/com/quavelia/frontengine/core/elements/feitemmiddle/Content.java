/*
 * Gson model for an item middle row: error info, background, padding, border, an optional
 * separator, a dp gap between columns, one image, and a left and a right label.
 */
package com.quavelia.frontengine.core.elements.feitemmiddle;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;

class Content {
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
    @SerializedName("padding")
    public FEPadding padding;
    @SerializedName("minHeight")
    public int minHeight;
    /**
     * In dp; used as the gap on both sides of the icon column and as the left padding of the right
     * label.
     */
    @SerializedName("columnPadding")
    public int columnPadding;
    @SerializedName("verticalAlign")
    public String verticalAlign;
    @SerializedName("border")
    public FEBorder border;
    @SerializedName("separator")
    public FESeparator separator;
    @SerializedName("image")
    public ImageData image;
    @SerializedName("labelLeft")
    public Label labelLeft;
    @SerializedName("labelRight")
    public Label labelRight;
}
