/*
 * Element type for the bubble bar, with content filled by Gson from the "content" key. The
 * overrides give a new MTBubbleBarController on each call and the layout resource for this
 * element.
 */
package com.quavelia.frontengine.core.elements.mtbubblebar;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTBubbleBar extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public final FEElementController createController() {
        return new MTBubbleBarController();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.mt_bubble_bar_layout;
    }

}
