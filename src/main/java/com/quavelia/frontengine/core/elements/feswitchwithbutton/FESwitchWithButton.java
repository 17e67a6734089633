package com.quavelia.frontengine.core.elements.feswitchwithbutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

/**
 * This element contains two controls - a two-sided switch and a button.
 */
public class FESwitchWithButton extends FEElement {

    /** All the element specific content. */
    @SerializedName("content")
    public Content content;

    /**
     * Each call builds a new controller, and this element keeps no reference to it.
     */
    @Override
    public final FEElementController createController() {
        return new FESwitchWithButtonController();
    }

    /**
     * The controller's initView expects this layout to contain every view it looks up.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.fe_switch_with_button_layout;
    }
}
