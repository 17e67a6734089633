/*
 * Describes a three-column item element: Gson fills its content block, getLayoutId names
 * fe_item_col_layout and createController returns a new FEItemColController to style that layout.
 */
package com.quavelia.frontengine.core.elements.feitemcol;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

@SuppressWarnings("FieldCanBeLocal")
public class FEItemCol extends FEElement {


    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_item_col_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FEItemColController();
    }
}
