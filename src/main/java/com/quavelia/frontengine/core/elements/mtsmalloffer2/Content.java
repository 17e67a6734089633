/*
 * Gson model for the MTSmallOffer2 content block: card background, padding and border, plus
 * separate left and right offer sections that each carry their own submit. The left section feeds
 * the icon and divider, and the right section feeds both labels.
 */
package com.quavelia.frontengine.core.elements.mtsmalloffer2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class Content {
    @SerializedName(value = "backgroundColor")
    public FEColor backgroundColor;

    @SerializedName(value = "padding")
    public FEPadding padding;

    @SerializedName(value = "border")
    public FEBorder border;

    @SerializedName(value = "offerLeft")
    public OfferLeftData offerLeft;

    @SerializedName(value = "offerRight")
    public OfferRightData offerRight;

    /**
     * The JSON key is "errorInfos" while the field is errorInfo, unlike MTSmallOfferContent, which
     * reads "errorInfo".
     */
    @SerializedName(value = "errorInfos")
    public FEErrorInfo errorInfo;

    @SerializedName(value = "submit")
    public FESubmit submit;
}
