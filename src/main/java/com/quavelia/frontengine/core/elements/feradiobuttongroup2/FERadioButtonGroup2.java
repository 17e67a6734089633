/*
 * Element type for a plain radio group: Gson fills content, and the framework renders it with this
 * layout id and a fresh controller from createController.
 */
package com.quavelia.frontengine.core.elements.feradiobuttongroup2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FERadioButtonGroup2 extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_radio_button_group_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FERadioButtonGroup2Controller();
    }
}
