/*
 * Element model for the plus link: it names the layout to inflate and creates a new
 * FEPlusLinkController, which reads content whenever the element is updated.
 */
package com.quavelia.frontengine.core.elements.fepluslink;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEPlusLink extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_plus_link_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FEPlusLinkController();
    }
}
