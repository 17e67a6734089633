/*
 * Element type for the two-label block: Gson fills content from the "content" key, and the two
 * overrides hand back the layout resource and a fresh FETextTwoBlockController.
 */
package com.quavelia.frontengine.core.elements.fetexttwoblock;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FETextTwoBlock extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_text_two_block_layout;
    }

    @Override
    public final FEElementController createController() {
        // Each call builds a new controller, so no view state is shared between controllers.
        return new FETextTwoBlockController();

    }
}
