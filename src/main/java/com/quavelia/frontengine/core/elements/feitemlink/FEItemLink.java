/*
 * Element type for an item link row: it names the layout to inflate and creates the
 * FEItemLinkController that binds its content to that layout.
 */
package com.quavelia.frontengine.core.elements.feitemlink;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEItemLink extends FEElement {
    @Override
    public final int getLayoutId() {
        return R.layout.fe_item_link_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FEItemLinkController();
    }

    @SerializedName("content")
    public Content content;
}
