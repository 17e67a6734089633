/*
 * One selectable number parsed by Gson. isDefault marks the first-shown entry, lineColor and
 * linePaddingStyle style its side line, title and msisdn give texts, and submit is the optional
 * action sent when it is picked.
 */
package com.quavelia.frontengine.core.elements.mtaccountpicker2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class NumberData {
    @SerializedName("isDefault")
    public boolean isDefault;
    @SerializedName("lineColor")
    public FEColor lineColor;
    @SerializedName("linePaddingStyle")
    public int linePaddingStyle;
    @SerializedName("msisdn")
    public Label msisdn;
    @SerializedName("submit")
    public FESubmit submit;
    @SerializedName("title")
    public Label title;
}
