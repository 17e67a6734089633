/*
 * Button element deserialized with Gson, whose content supplies its styling; it names
 * mt_button_layout as its layout and builds its own controller.
 */
package com.quavelia.frontengine.core.elements.mtbutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTButton extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.mt_button_layout;
    }

    @Override
    public final FEElementController createController() {
        // Each call returns a new controller.
        return new MTButtonController();
    }
}
