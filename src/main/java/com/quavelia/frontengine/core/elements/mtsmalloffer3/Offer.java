/*
 * Holds the offer line of the small offer: an icon URL that Glide loads, text styling with a
 * boolean passed along to the text helper, and the divider line color.
 */
package com.quavelia.frontengine.core.elements.mtsmalloffer3;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Offer {
    @SerializedName("iconURL")
    public String iconURL;
    @SerializedName("textInfo")
    public FETextInfo textInfo;
    @SerializedName("lineColor")
    public FEColor lineColor;
    @SerializedName("htmlText")
    public boolean htmlText;
}
