/*
 * Gson model for the left part of the two-part card: the icon URL loaded by Glide, the submit
 * tagged onto the icon, and the divider colour.
 */
package com.quavelia.frontengine.core.elements.mtsmalloffer2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class OfferLeftData {
    @SerializedName(value = "iconURL")
    public String iconURL;

    @SerializedName(value = "submit")
    public FESubmit submit;

    @SerializedName(value = "lineColor")
    public FEColor lineColor;
}
