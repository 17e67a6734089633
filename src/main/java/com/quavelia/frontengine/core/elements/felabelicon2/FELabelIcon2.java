/*
 * Describes one element with a label and an icon on each side, parsed from JSON under "content",
 * and names the layout to inflate and the controller that styles it.
 */
package com.quavelia.frontengine.core.elements.felabelicon2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FELabelIcon2 extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_label_icon2_layout;
    }

    @Override
    public final FEElementController createController() {
        // A new controller is created on each call.
        return new FELabelIcon2Controller();
    }

}
