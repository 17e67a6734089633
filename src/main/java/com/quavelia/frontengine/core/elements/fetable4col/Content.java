/*
 * Gson-mapped payload of the four-column table element. It holds the table data plus an error
 * block, padding, border and background colour, which the controller applies once to the element's
 * content layout before it builds the rows.
 */
package com.quavelia.frontengine.core.elements.fetable4col;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;

class Content {
    @SerializedName("table")
    public TableData table;
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
    @SerializedName("padding")
    public FEPadding padding;
    @SerializedName("border")
    public FEBorder border;
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
}
