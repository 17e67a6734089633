/*
 * Gson model for one side of the interval picker: text style, outline color, radius and width in
 * dp, and date bounds as strings.
 */
package com.quavelia.frontengine.core.elements.fedatepickerinterval;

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
     * The bounds stay as raw strings here; any parsing is left to the code that reads them.
     */
    @SerializedName("minDate")
    public String minDate;
    @SerializedName("maxDate")
    public String maxDate;
}
