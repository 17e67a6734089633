/*
 * Element model for the header carousel, filled by Gson from JSON; it names the layout to inflate
 * and creates the controller that binds that layout to its content.
 */
package com.quavelia.frontengine.core.elements.mtheadercarousel;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTHeaderCarousel extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.mt_header_carousel_layout;
    }

    @Override
    public final FEElementController createController() {
        return new MTHeaderCarouselController();
    }
}
