/*
 * Gson model for the content block of the single-offer card. The controller uses background
 * colour, padding and border for the outer card, the optional flag for the badge, and offer for
 * text, icon and divider. errorInfo goes to UIHelper.addErrorView, and when that returns true none
 * of the rest is applied.
 */
package com.quavelia.frontengine.core.elements.mtsmalloffer;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElementContent;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;

public class MTSmallOfferContent extends FEElementContent {
    @SerializedName(value = "backgroundColor")
    public FEColor backgroundColor;

    @SerializedName(value = "padding")
    public FEPadding padding;

    @SerializedName(value = "border")
    public FEBorder border;

    @SerializedName(value = "flag")
    public FlagData flag;

    @SerializedName(value = "offer")
    public Offer offer;

    @SerializedName(value = "errorInfo")
    public FEErrorInfo errorInfo;

    @SerializedName(value = "submit")
    public FESubmit submit;
}
