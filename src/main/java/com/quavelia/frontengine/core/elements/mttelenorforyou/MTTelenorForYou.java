/*
 * Declares the MTTelenorForYou element: Gson fills its content, and the element names its layout
 * and creates its controller.
 */
package com.quavelia.frontengine.core.elements.mttelenorforyou;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTTelenorForYou extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.mt_telenor_for_you_layout;
    }

    @Override
    public final FEElementController createController() {
        // Each call returns a new controller, so no binding or bound flag is shared between views.
        return new MTTelenorForYouController();
    }
}
