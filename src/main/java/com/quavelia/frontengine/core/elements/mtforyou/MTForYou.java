/*
 * Element model for the card: Gson fills its content, and the two overrides give the engine the
 * mt_for_you_layout resource and a new MTForYouController.
 */
package com.quavelia.frontengine.core.elements.mtforyou;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTForYou extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.mt_for_you_layout;
    }

    @Override
    public final FEElementController createController() {
        return new MTForYouController();
    }
}
