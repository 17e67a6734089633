/*
 * Element model whose content Gson fills from JSON; it supplies the badge-icon layout resource and
 * a new FEBadgeIconController, which reads content when the element is updated.
 */
package com.quavelia.frontengine.core.elements.febadgeicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEBadgeIcon extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_badge_icon_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FEBadgeIconController();
    }
}
