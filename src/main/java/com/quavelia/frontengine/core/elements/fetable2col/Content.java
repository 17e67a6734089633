/*
 * Gson-mapped content of the two-column table element: background, border, padding, the table data
 * and error info, which the controller checks before drawing anything.
 */
package com.quavelia.frontengine.core.elements.fetable2col;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;

class Content {
    @SerializedName("border")
    public FEBorder border;
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
    @SerializedName("padding")
    public FEPadding padding;
    @SerializedName("table")
    public TableData table;
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
}
