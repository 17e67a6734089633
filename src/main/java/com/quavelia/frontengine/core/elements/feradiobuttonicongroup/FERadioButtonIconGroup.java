/*
 * Element type for a radio group whose rows pair an icon and label with a button. Gson fills
 * content, and the framework renders it with this layout and a new icon controller.
 */
package com.quavelia.frontengine.core.elements.feradiobuttonicongroup;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FERadioButtonIconGroup extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_radio_button_icon_group_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FERadioButtonIconGroupController();
    }
}
