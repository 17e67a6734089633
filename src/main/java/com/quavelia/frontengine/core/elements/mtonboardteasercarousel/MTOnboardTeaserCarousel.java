/*
 * Holds the onboarding teaser carousel element as parsed by Gson, with its settings in content,
 * and tells the element framework which controller and layout resource render it.
 */
package com.quavelia.frontengine.core.elements.mtonboardteasercarousel;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

/**
 * Data model for the onboarding teaser carousel element
 */
public class MTOnboardTeaserCarousel extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final FEElementController createController() {
        // A fresh controller is returned on each call.
        return new MTOnboardTeaserCarouselController();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.mt_onboard_teaser_carousel_layout;
    }
}
