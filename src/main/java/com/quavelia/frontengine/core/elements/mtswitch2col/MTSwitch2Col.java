/*
 * Declares the two-column switch element: its parsed content, the layout resource it is shown
 * with, and the controller that applies the content.
 */
package com.quavelia.frontengine.core.elements.mtswitch2col;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTSwitch2Col extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.mt_switch2col_layout;
    }

    @Override
    public final FEElementController createController() {
        // Returns a new controller on each call, so controllers share no binding state.
        return new MTSwitch2ColController();
    }
}
