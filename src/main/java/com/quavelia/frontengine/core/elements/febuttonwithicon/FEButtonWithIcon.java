package com.quavelia.frontengine.core.elements.febuttonwithicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

/**
 * Element showing one styled button with a text and an icon.
 */
public class FEButtonWithIcon extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        // Must name the layout whose views FEButtonWithIconController.initView requires.
        return 2131492927;
    }

    @Override
    public final FEElementController createController() {
        // A new controller is returned on every call.
        return new FEButtonWithIconController();
    }
}
