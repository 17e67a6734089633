/*
 * Element type for a checkbox paired with a submit button and a link: it names the layout to
 * inflate, and each call makes a new MTCheckboxWithButtonController.
 */
package com.quavelia.frontengine.core.elements.mtcheckboxwithbutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTCheckboxWithButton extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.mt_checkbox_with_button_layout;
    }

    @Override
    public final FEElementController createController() {
        return new MTCheckboxWithButtonController();
    }
}
