/*
 * Element model for the label-and-badge view: Gson fills content from the "content" key, and the
 * element supplies its layout resource and a new FELabelBadge2Controller that binds content onto
 * it.
 */
package com.quavelia.frontengine.core.elements.felabelbadge2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FELabelBadge2 extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_label_badge2_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FELabelBadge2Controller();
    }
}
