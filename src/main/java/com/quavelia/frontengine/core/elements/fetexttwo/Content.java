/*
 * Gson model for the content block of a two-label text row: two labels, a box, background, border,
 * padding, a vertical alignment of "top", "center" or "bottom", a minimum height in dp applied
 * only when above zero, an optional separator and error info. The no-argument constructor lets
 * FETextTwo build one in code.
 */
package com.quavelia.frontengine.core.elements.fetexttwo;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;
import com.quavelia.frontengine.core.elements.common.febox.FEBox;

class Content {

    @SerializedName("labelLeft")
    public Label labelLeft;

    @SerializedName("labelRight")
    public Label labelRight;

    @SerializedName("box")
    public FEBox box;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("verticalAlign")
    public String verticalAlign;

    @SerializedName("minHeight")
    public int minHeight;

    @SerializedName("separator")
    public FESeparator separator;

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    public Content() {}
}
