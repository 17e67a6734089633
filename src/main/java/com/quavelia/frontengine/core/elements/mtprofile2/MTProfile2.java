/*
 * Model for the second profile element, deserialized by Gson. It inflates mt_profile2_layout and
 * delegates rendering of its content block to an MTProfile2Controller.
 */
package com.quavelia.frontengine.core.elements.mtprofile2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTProfile2 extends FEElement {

    @Override
    public final FEElementController createController() {
        return new MTProfile2Controller();
    }

    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.mt_profile2_layout;
    }
}
