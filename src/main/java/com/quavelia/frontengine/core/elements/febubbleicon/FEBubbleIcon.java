/*
 * Describes a bubble icon element parsed from JSON. content carries its data, getLayoutId names
 * the layout to inflate, and createController returns a new FEBubbleIconController on each call.
 */
package com.quavelia.frontengine.core.elements.febubbleicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEBubbleIcon extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_bubble_icon_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FEBubbleIconController();
    }
}
