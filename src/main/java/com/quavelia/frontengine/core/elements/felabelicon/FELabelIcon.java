/*
 * Describes one label-plus-icon element parsed from JSON under "content", and tells the engine
 * which layout to inflate and which controller styles it.
 */
package com.quavelia.frontengine.core.elements.felabelicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FELabelIcon extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_label_icon_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FELabelIconController();
    }

}
