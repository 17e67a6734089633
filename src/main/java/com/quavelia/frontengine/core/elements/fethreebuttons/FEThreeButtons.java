/*
 * Element type that Gson fills from a "content" object, pairing the three-button layout resource
 * with a new FEThreeButtonsController on each createController call.
 */
package com.quavelia.frontengine.core.elements.fethreebuttons;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEThreeButtons extends FEElement
{
    @Override
    public final int getLayoutId() {
        return R.layout.fe_three_buttons_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FEThreeButtonsController();
    }

    @SerializedName("content") public Content content;
}
