/*
 * Contact picker element deserialized by Gson; it inflates fe_contact_picker_layout and gives each
 * instance a new FEContactPickerController, which styles the views and submits the typed value.
 */
package com.quavelia.frontengine.core.elements.fecontactpicker;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEContactPicker extends FEElement {

    @SerializedName("content")
    public Content content;

    public FEContactPicker() {}

    @Override
    public final int getLayoutId() {
        return R.layout.fe_contact_picker_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FEContactPickerController();
    }

}
