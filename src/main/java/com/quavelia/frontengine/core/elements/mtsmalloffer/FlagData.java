/*
 * Gson-mapped badge data: the text styling and background colour that MTSmallOfferController
 * applies to its flag label.
 */
package com.quavelia.frontengine.core.elements.mtsmalloffer;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class FlagData {
    @SerializedName(value = "textInfo")
    public FETextInfo textInfo;

    @SerializedName(value = "color")
    public FEColor color;
}
