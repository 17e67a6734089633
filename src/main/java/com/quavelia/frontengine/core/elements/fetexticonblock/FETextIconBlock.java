/*
 * Element type for the text-and-icon block, filled by Gson from the "content" key. It supplies its
 * layout resource and creates a new FETextIconBlockController to bind that content to the views.
 */
package com.quavelia.frontengine.core.elements.fetexticonblock;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

/**
 * Each call to createController returns a fresh controller, so bound state is never shared between
 * elements.
 */
public class FETextIconBlock extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_text_icon_block_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FETextIconBlockController();
    }

}
