/*
 * Element type for a button with an icon: Gson fills content, and the element names the layout to
 * inflate and supplies a new FEButtonWithIconController to bind it.
 */
package com.quavelia.frontengine.core.elements.febuttonwithicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEButtonWithIcon extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_button_with_icon_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FEButtonWithIconController();
    }
}
