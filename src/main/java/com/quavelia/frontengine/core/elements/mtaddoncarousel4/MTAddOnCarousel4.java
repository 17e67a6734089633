/*
 * Carousel element that Gson fills into content. It names its layout resource and returns a new
 * MTAddOnCarousel4Controller on each createController call, and that controller builds the pager
 * from this content.
 */
package com.quavelia.frontengine.core.elements.mtaddoncarousel4;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTAddOnCarousel4 extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.mt_addon_carousel4_layout;
    }

    @Override
    public final FEElementController createController() {
        return new MTAddOnCarousel4Controller();
    }
}
