/*
 * Gson-mapped content of a contact picker element: box styling (border, padding, background), the
 * submit action whose userAction map names the input key, optional error info, and the text
 * styling of the label and the input field.
 */
package com.quavelia.frontengine.core.elements.fecontactpicker;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class Content {

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("submit")
    public FESubmit submit;

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    @SerializedName("label")
    public Label label;

    @SerializedName("input")
    public Input input;

}
