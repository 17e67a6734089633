/*
 * Declares the small offer element: its parsed content, the layout resource it is shown with, and
 * the controller that applies the content to that view.
 */
package com.quavelia.frontengine.core.elements.mtsmalloffer3;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTSmallOffer3 extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.mt_small_offer3_layout;
    }

    @Override
    public final FEElementController createController() {
        // Returns a new controller on each call, so controllers share no binding state.
        return new MTSmallOffer3Controller();
    }
}
