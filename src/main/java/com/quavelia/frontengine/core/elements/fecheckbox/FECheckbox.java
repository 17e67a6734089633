/*
 * Element model for a check box: Gson fills content, createController supplies
 * FECheckboxController to draw it, and getLayoutId names its layout.
 */
package com.quavelia.frontengine.core.elements.fecheckbox;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FECheckbox extends FEElement {

    @SerializedName("content") public Content content;

    @Override
    public final FEElementController createController() {
        return new FECheckboxController();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fe_checkbox_layout;
    }
}
