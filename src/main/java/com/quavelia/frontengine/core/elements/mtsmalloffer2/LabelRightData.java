/*
 * Gson model holding only the right label's text styling, which the controller applies with
 * htmlText false.
 */
package com.quavelia.frontengine.core.elements.mtsmalloffer2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class LabelRightData {
    @SerializedName(value = "textInfo")
    public FETextInfo textInfo;
}
