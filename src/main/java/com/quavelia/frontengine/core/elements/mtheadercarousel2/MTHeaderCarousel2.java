/*
 * Element model for the second header carousel: Gson fills content, getLayoutId names the layout
 * to inflate, and createController returns a fresh controller that binds and fills it.
 */
package com.quavelia.frontengine.core.elements.mtheadercarousel2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTHeaderCarousel2 extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public int getLayoutId() {
        return R.layout.mt_header_carousel_2_layout;
    }

    @Override
    public FEElementController createController() {
        return new MTHeaderCarousel2Controller();
    }
}
