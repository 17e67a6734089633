/*
 * Element type for MAC address entry: Gson fills its content, createController returns a new
 * MTMacController on every call, and getLayoutId names the mt_mac_layout resource.
 */
package com.quavelia.frontengine.core.elements.mtmac;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTMac extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final FEElementController createController() {
        return new MTMacController();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.mt_mac_layout;
    }
}
