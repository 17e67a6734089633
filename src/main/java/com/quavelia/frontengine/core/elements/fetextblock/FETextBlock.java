package com.quavelia.frontengine.core.elements.fetextblock;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FETextBlock extends FEElement {
    @SerializedName("content")
    public Content content;

    /**
     * Get the layout used to display this element.
     *
     * @return layout resource id of the element
     */
    @Override
    public final int getLayoutId() {
        // Must be the layout with every view that FETextBlockController.initView requires, or
        // initView throws.
        return R.layout.fe_text_block_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FETextBlockController();
    }
}
