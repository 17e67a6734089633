/*
 * Gson-mapped styling data for a line element. The line controller reads it to set the background,
 * icon borders, padding, an optional error view and the separator color.
 */
package com.quavelia.frontengine.core.elements.feline;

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

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    /**
     * May be absent; the controller then leaves the separator view's color as it is.
     */
    @SerializedName("separator")
    public FESeparator separator;
}
