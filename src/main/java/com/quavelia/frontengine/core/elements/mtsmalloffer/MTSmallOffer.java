/*
 * Element type whose content Gson fills from the "content" key. Its overrides return the
 * mt_small_offer_layout resource and a fresh MTSmallOfferController on each call.
 */
package com.quavelia.frontengine.core.elements.mtsmalloffer;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTSmallOffer extends FEElement {
    @SerializedName(value = "content")
    public MTSmallOfferContent content;

    @Override
    public final int getLayoutId() {
        return R.layout.mt_small_offer_layout;
    }

    @Override
    public final FEElementController createController() {
        return new MTSmallOfferController();
    }
}
