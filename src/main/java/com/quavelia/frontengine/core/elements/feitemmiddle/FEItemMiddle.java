/*
 * Element type for an item middle row: it names the layout to inflate and creates the
 * FEItemMiddleController that binds its content to that layout.
 */
package com.quavelia.frontengine.core.elements.feitemmiddle;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEItemMiddle extends FEElement {
    @Override
    public final int getLayoutId() {
        return R.layout.fe_item_middle_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FEItemMiddleController();
    }

    @SerializedName("content")
    public Content content;
}
