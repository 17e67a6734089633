/*
 * Element model for a contact picker with a submit button. Gson fills content, and the element
 * supplies a new FEContactPickerWithButtonController along with the layout in which that
 * controller's initView looks up its views.
 */
package com.quavelia.frontengine.core.elements.fecontactpickerwithbutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEContactPickerWithButton extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public final FEElementController createController() {
        return new FEContactPickerWithButtonController();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fe_contact_picker_with_button_layout;
    }

}
