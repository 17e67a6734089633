/*
 * Defines the zone element read from JSON, with its content under the "content" key. It supplies
 * the layout resource to inflate, and each call to createController returns a new
 * MTZoneController.
 */
package com.quavelia.frontengine.core.elements.mtzone;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTZone extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override // com.quavelia.frontengine.core.elements.common.FEElement
    public final int getLayoutId() {
        return R.layout.mt_zone_layout;
    }

    @Override // com.quavelia.frontengine.core.elements.common.FEElement
    public final FEElementController createController() {
        return new MTZoneController();
    }
}
