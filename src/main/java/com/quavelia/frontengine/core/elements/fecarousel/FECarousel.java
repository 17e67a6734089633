/*
 * Element type for an image carousel: Gson fills content, and the element names fe_carousel_layout
 * as its layout and supplies a FECarouselController to bind it.
 */
package com.quavelia.frontengine.core.elements.fecarousel;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FECarousel extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_carousel_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FECarouselController();
    }
}
