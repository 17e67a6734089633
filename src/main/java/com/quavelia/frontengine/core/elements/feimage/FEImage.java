/*
 * Image element model: Gson fills content from the element's JSON, and the element names its
 * layout and supplies a controller that binds that layout.
 */
package com.quavelia.frontengine.core.elements.feimage;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEImage extends FEElement {
    @Override
    public final int getLayoutId() {
        return R.layout.fe_image_layout;
    }

    /*
    The properties of this element, parsed from the element's JSON.
    */
    @SerializedName("content")
    public Content content;

    /**
     * Each call builds a new controller.
     */
    @Override
    public final FEElementController createController() {
        return new FEImageController();
    }
}
