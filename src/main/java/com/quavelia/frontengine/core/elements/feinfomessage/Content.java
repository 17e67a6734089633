/*
 * Gson-mapped payload for an info message: the JSON keys under "content" fill border, padding,
 * background colour, message text and error details, which FEInfoMessageController reads when it
 * styles the view.
 */
package com.quavelia.frontengine.core.elements.feinfomessage;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;

@SuppressWarnings("unused")
class Content {
    @SerializedName("border")
    public FEBorder border;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("text")
    public Text text;

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
}
