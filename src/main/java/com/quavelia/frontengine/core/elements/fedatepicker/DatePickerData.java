/*
 * Gson model for the date field itself: text style, outline color, radius and width in dp, and the
 * date bounds as strings.
 */
package com.quavelia.frontengine.core.elements.fedatepicker;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class DatePickerData {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
    @SerializedName("borderColor")
    public FEColor borderColor;
    @SerializedName("borderRadius")
    public int borderRadius;
    @SerializedName("borderSize")
    public int borderSize;
    /**
     * minDate and maxDate are read only when the dialog opens, through DateHelper.parseDate.
     */
    @SerializedName("minDate")
    public String minDate;
    @SerializedName("maxDate")
    public String maxDate;
}
