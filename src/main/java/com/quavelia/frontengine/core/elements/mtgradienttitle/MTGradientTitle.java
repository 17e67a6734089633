/*
 * Element model for the gradient title, filled by Gson from JSON; it names the layout to inflate
 * and creates the controller that binds that layout to its content.
 */
package com.quavelia.frontengine.core.elements.mtgradienttitle;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTGradientTitle extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.mt_gradient_title_layout;
    }

    @Override
    public final FEElementController createController() {
        return new MTGradientTitleController();
    }
}
