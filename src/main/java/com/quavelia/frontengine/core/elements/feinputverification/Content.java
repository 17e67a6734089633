/*
 * Gson model of the element's content block. It holds the container's padding, border and
 * background, the descriptive label, the input field, and the validation styling. errorInfo is
 * handed to UIHelper.addErrorView, and when that call returns true the controller stops styling.
 */
package com.quavelia.frontengine.core.elements.feinputverification;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;

class Content {
    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("desc")
    public Label desc;

    @SerializedName("input")
    public Input input;

    @SerializedName("formatStatus")
    public FormatStatusData formatStatus;

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

}
