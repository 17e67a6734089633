/*
 * Gson model for the offer row: text styling with an htmlText switch passed on to applyTextInfo,
 * the icon URL loaded by Glide, and the divider colour.
 */
package com.quavelia.frontengine.core.elements.mtsmalloffer;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Offer {
    @SerializedName(value = "textInfo")
    public FETextInfo textInfo;

    @SerializedName(value = "htmlText")
    public boolean htmlText;

    @SerializedName(value = "iconURL")
    public String iconURL;

    @SerializedName(value = "lineColor")
    public FEColor lineColor;
}
