/*
 * Gson-mapped dark-mode switch element that gives the framework its layout resource and a
 * controller to bind it.
 */
package com.quavelia.frontengine.core.elements.mtdarkmodeswitch;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTDarkModeSwitch extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final FEElementController createController() {
        // Each call returns a separate controller, so per-controller state such as bound and
        // binding is not shared.
        return new MTDarkModeSwitchController();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.mt_dark_mode_switch_layout;
    }
}
