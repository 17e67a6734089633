/*
 * Gson model for the content of an interval date picker: two date fields with their own labels, a
 * flag named intervalLimitedSameMonth, and the same submit, error, padding, border and background
 * fields as the single picker. Left and right fields use separate DatePickerData and LabelData
 * objects, so each side carries its own style and its own date bounds.
 */
package com.quavelia.frontengine.core.elements.fedatepickerinterval;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class Content {
    @SerializedName("datePickerLeft")
    public DatePickerData datePickerLeft;
    @SerializedName("datePickerRight")
    public DatePickerData datePickerRight;
    @SerializedName("labelLeft")
    public LabelData labelLeft;
    @SerializedName("labelRight")
    public LabelData labelRight;
    @SerializedName("intervalLimitedSameMonth")
    public boolean intervalLimitedSameMonth;
    @SerializedName("submit")
    public FESubmit submit;
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
    @SerializedName("padding")
    public FEPadding padding;
    @SerializedName("border")
    public FEBorder border;
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
}
