/*
 * Describes an item element: Gson fills its content block, getLayoutId names fe_item_layout and
 * createController returns a new FEItemController that styles that layout from content.
 */
package com.quavelia.frontengine.core.elements.feitem;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

@SuppressWarnings("FieldCanBeLocal")
public class FEItem extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_item_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FEItemController();
    }
}
