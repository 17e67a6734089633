package com.quavelia.frontengine.core.elements.fecarousel;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

/**
 * Element showing a horizontally paged image carousel with a dot indicator.
 */
public class FECarousel extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        // Must name the layout whose views FECarouselController.initView requires.
        return 2131492929;
    }

    @Override
    public final FEElementController createController() {
        return new FECarouselController();
    }
}
