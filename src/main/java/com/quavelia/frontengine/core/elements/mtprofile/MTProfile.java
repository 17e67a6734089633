/*
 * Profile element model deserialized by Gson. It inflates mt_profile_layout and hands rendering of
 * its content block to an MTProfileController.
 */
package com.quavelia.frontengine.core.elements.mtprofile;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTProfile extends FEElement {

    @Override
    public final FEElementController createController() {
        return new MTProfileController();
    }

    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.mt_profile_layout;
    }
}
