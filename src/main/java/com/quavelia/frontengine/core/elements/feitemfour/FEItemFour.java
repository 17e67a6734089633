/*
 * Element type for the four-label item: Gson fills content, and the element names the layout
 * resource to inflate and creates a new FEItemFourController on each createController call to
 * render it.
 */
package com.quavelia.frontengine.core.elements.feitemfour;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEItemFour extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_item_four_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FEItemFourController();
    }
}
