/*
 * Action link element whose Gson-filled content is rendered by the controller it creates, using
 * the fe_actionlink_layout resource.
 */
package com.quavelia.frontengine.core.elements.feactionlink;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEActionLink extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final FEElementController createController() {
        // Returns a fresh controller on each call, so no controller state is shared between calls.
        return new FEActionLinkController();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fe_actionlink_layout;
    }
}
