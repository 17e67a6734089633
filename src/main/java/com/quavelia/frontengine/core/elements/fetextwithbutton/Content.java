/*
 * Gson-mapped body of the text-with-button element: error info, outer background, border, padding
 * and an optional separator, plus an image and two labels laid out as three columns. The image's
 * and left label's widthPercent together fix the right label's share. columnPadding is the dp gap
 * used between columns.
 */
package com.quavelia.frontengine.core.elements.fetextwithbutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;

class Content
{
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("separator")
    public FESeparator separator;

    @SerializedName("image")
    public ImageData image;

    @SerializedName("labelLeft")
    public LabelData labelLeft;

    @SerializedName("labelRight")
    public LabelData labelRight;

    /**
     * An int in dp. The controller applies it both as a constraint margin and as the right label's
     * left padding.
     */
    @SerializedName("columnPadding")
    public int columnPadding;

}
