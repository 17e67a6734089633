/*
 * Element type for the two-part offer card; Gson fills its content, and its overrides return the
 * mt_small_offer2_layout resource and a fresh MTSmallOffer2Controller on each call.
 */
package com.quavelia.frontengine.core.elements.mtsmalloffer2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTSmallOffer2 extends FEElement {
    @SerializedName(value = "content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.mt_small_offer2_layout;
    }

    @Override
    public final FEElementController createController() {
        return new MTSmallOffer2Controller();
    }
}
