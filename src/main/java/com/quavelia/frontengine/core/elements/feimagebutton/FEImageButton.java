/*
 * Image button element model: Gson fills content from JSON, and the element names its layout and
 * builds a new controller to bind it.
 */
package com.quavelia.frontengine.core.elements.feimagebutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEImageButton extends FEElement {

    @Override
    public final int getLayoutId() {
        return R.layout.fe_image_button_layout;
    }

    @SerializedName("content")
    public Content content;

    @Override
    public final FEElementController createController() {
        return new FEImageButtonController();
    }
}
