/*
 * Icon element whose picture is loaded from a URL; it names the layout to inflate and creates the
 * FEIconController that binds and styles it.
 */
package com.quavelia.frontengine.core.elements.feicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEIcon extends FEElement {

    @SerializedName("content")
    public Content content;


    @Override
    public final int getLayoutId() {
        return R.layout.fe_icon_layout;
    }

    @Override
    public final FEElementController createController() {
        // Each call returns a new controller.
        return new FEIconController();
    }
}
