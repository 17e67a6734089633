/*
 * One selectable number parsed by Gson. isDefault marks the entry shown first, lineColor tints its
 * side line, title and msisdn give its texts, and submit is the optional action sent on a pick.
 */
package com.quavelia.frontengine.core.elements.mtaccountpicker;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class NumberData {
    @SerializedName("isDefault")
    public boolean isDefault;
    @SerializedName("lineColor")
    public FEColor lineColor;
    @SerializedName("msisdn")
    public Label msisdn;
    @SerializedName("submit")
    public FESubmit submit;
    @SerializedName("title")
    public Label title;
}
