/*
 * Gson model for the right part: its submit is tagged onto rightOfferView, and both labels come
 * from here rather than from OfferLeftData.
 */
package com.quavelia.frontengine.core.elements.mtsmalloffer2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class OfferRightData {
    @SerializedName(value = "submit")
    public FESubmit submit;

    @SerializedName(value = "labelLeft")
    public LabelLeftData labelLeft;

    @SerializedName(value = "labelRight")
    public LabelRightData labelRight;
}
