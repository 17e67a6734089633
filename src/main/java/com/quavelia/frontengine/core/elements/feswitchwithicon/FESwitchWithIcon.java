/*
 * Element type for a labelled switch with a clickable icon: Gson fills content, and the overrides
 * give the layout resource and a new FESwitchWithIconController on each call.
 */
package com.quavelia.frontengine.core.elements.feswitchwithicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FESwitchWithIcon extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_switch_with_icon_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FESwitchWithIconController();
    }

}
