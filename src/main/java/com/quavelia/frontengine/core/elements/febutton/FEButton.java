/*
 * Describes a button element parsed from JSON. content carries its data, getLayoutId names the
 * layout to inflate, and createController returns a new FEButtonController on each call.
 */
package com.quavelia.frontengine.core.elements.febutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEButton extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_button_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FEButtonController();
    }
}
