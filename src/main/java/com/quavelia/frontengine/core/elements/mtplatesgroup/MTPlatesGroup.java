/*
 * Element model for the plates group. Gson fills content, and the overrides supply the layout
 * resource to inflate and a new MTPlatesGroupController for each call.
 */
package com.quavelia.frontengine.core.elements.mtplatesgroup;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTPlatesGroup extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.mt_plates_group_layout;
    }

    @Override
    public final FEElementController createController() {
        return new MTPlatesGroupController();
    }
}
