/*
 * Gson-mapped content of a text-and-icon element. The controller reads errorInfo first. When no
 * error view is added, it styles the outer layout from the colour, border, padding and separator
 * fields, and the inner area from block.
 */
package com.quavelia.frontengine.core.elements.fetexticonblock;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;

class Content {
    @SerializedName("block")
    public Block block;
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
    @SerializedName("border")
    public FEBorder border;
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
    @SerializedName("padding")
    public FEPadding padding;
    @SerializedName("separator")
    public FESeparator separator;
}
