/*
 * Element model for the add-on carousel. Gson fills content from the "content" key, and
 * getLayoutId names the container layout. createController returns a new
 * MTAddOnCarousel3Controller on each call, which renders the element.
 */
package com.quavelia.frontengine.core.elements.mtaddoncarousel3;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTAddOnCarousel3 extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.mt_addon_carousel_layout;
    }

    @Override
    public final FEElementController createController() {
        return new MTAddOnCarousel3Controller();
    }
}
