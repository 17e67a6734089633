/*
 * Element type for the three-tab bar, deserialized by Gson with its content. It supplies the
 * three-tab layout resource and creates a new FETabThreeController to bind that content to the
 * views.
 */
package com.quavelia.frontengine.core.elements.fetabthree;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FETabThree extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final FEElementController createController() {
        return new FETabThreeController();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fe_tab_three_layout;
    }
}
