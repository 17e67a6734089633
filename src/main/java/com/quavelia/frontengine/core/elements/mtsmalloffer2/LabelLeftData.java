/*
 * Gson model for the left label of the right offer section: text styling, an HTML switch, and a
 * widthPercent passed to UIHelper.setBiasPercent.
 */
package com.quavelia.frontengine.core.elements.mtsmalloffer2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class LabelLeftData {
    @SerializedName(value = "textInfo")
    public FETextInfo textInfo;

    @SerializedName(value = "widthPercent")
    public int widthPercent;

    @SerializedName(value = "htmlText")
    public boolean htmlText;
}
