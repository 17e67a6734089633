/*
 * Element type for the icon item: Gson fills content, and the element names the layout resource to
 * inflate and creates a new FEItemIconController on each createController call.
 */
package com.quavelia.frontengine.core.elements.feitemicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEItemIcon extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_item_icon_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FEItemIconController();
    }
}
