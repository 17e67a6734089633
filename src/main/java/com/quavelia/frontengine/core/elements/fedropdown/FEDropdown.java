/*
 * Drop-down element parsed from JSON, pairing its content block with the layout it inflates and a
 * new FEDropdownController on each createController call.
 */
package com.quavelia.frontengine.core.elements.fedropdown;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

/**
 * Drop down element
 */

public class FEDropdown extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final FEElementController createController() {
        return new FEDropdownController();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fe_dropdown_layout;
    }
}
