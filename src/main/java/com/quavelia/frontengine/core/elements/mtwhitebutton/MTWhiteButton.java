/*
 * Declares the MTWhiteButton element: Gson fills its content, and the element names its layout and
 * makes a new controller on each call.
 */
package com.quavelia.frontengine.core.elements.mtwhitebutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTWhiteButton extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.mt_white_button_layout;
    }

    @Override
    public final FEElementController createController() {
        return new MTWhiteButtonController();
    }
}
