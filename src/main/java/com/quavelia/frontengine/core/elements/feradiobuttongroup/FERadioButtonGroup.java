/*
 * Radio button group element: it names the group layout to inflate and creates a new controller
 * per call, which later casts the element back to read its content.
 */
package com.quavelia.frontengine.core.elements.feradiobuttongroup;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

@SuppressWarnings("unused")
public class FERadioButtonGroup extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_radio_button_group_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FERadioButtonGroupController();
    }
}
