/*
 * Gson model for a single date picker's content: the label, the picker field's style and date
 * bounds, the submit that carries the chosen date, an optional error, and the outer padding,
 * border and background.
 */
package com.quavelia.frontengine.core.elements.fedatepicker;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class Content {
    @SerializedName("label")
    public Label label;
    @SerializedName("datePicker")
    public DatePickerData datePicker;
    @SerializedName("submit")
    public FESubmit submit;
    /**
     * When UIHelper.addErrorView accepts this, the controller shows the error and skips all
     * further setup in updateElement.
     */
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
    @SerializedName("padding")
    public FEPadding padding;
    @SerializedName("border")
    public FEBorder border;
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
}
