/*
 * Gson-mapped content of a text-input element: outer styling, a label shown as helper text, the
 * field's style and the submit object. Its userAction entry "input" names the key the typed text
 * is stored under and sent with.
 */
package com.quavelia.frontengine.core.elements.fetextinput;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class Content {
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
    @SerializedName("border")
    public FEBorder border;
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
    @SerializedName("input")
    public Input input;
    @SerializedName("label")
    public Label label;
    @SerializedName("padding")
    public FEPadding padding;
    @SerializedName("submit")
    public FESubmit submit;
}
