/*
 * Dropdown element model: Gson fills content, and the element framework asks it for the layout to
 * inflate and for a new FEDropdown2Controller to bind that layout.
 */
package com.quavelia.frontengine.core.elements.fedropdown2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEDropdown2 extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_dropdown2_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FEDropdown2Controller();
    }

}
