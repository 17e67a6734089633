/*
 * Element type whose parsed content is drawn through the fe_switch_with_button2 layout. Each call
 * to createController pairs it with a new FESwitchWithButton2Controller.
 */
package com.quavelia.frontengine.core.elements.feswitchwithbutton2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FESwitchWithButton2 extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_switch_with_button2_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FESwitchWithButton2Controller();
    }
}
