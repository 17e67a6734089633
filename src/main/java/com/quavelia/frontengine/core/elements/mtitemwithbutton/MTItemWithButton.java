/*
 * Element type for an item row with a button: Gson fills its content, createController returns a
 * new MTItemWithButtonController on every call, and getLayoutId names the
 * mt_item_with_button_layout resource.
 */
package com.quavelia.frontengine.core.elements.mtitemwithbutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTItemWithButton extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final FEElementController createController() {
        return new MTItemWithButtonController();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.mt_item_with_button_layout;
    }
}
