/*
 * getLayoutId names the fe_label_badge_layout resource and createController returns a fresh
 * FELabelBadgeController, whose updateElement casts the element back to this type to read content.
 */
package com.quavelia.frontengine.core.elements.felabelbadge;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FELabelBadge extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_label_badge_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FELabelBadgeController();
    }
}
