/*
 * Element type for the MTButton2 button: it names the layout to inflate, and each call makes a new
 * MTButton2Controller that renders the element from content.
 */
package com.quavelia.frontengine.core.elements.mtbutton2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTButton2 extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.mt_button2_layout;
    }

    @Override
    public final FEElementController createController() {
        return new MTButton2Controller();
    }

}
