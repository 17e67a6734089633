/*
 * Element type for a single date picker: Gson fills its content, and the framework uses the two
 * overrides to build its controller and inflate its layout.
 */
package com.quavelia.frontengine.core.elements.fedatepicker;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEDatePicker extends FEElement {
    @SerializedName("content")
    public Content content;

    /**
     * A new controller on each call, so no state is shared between elements.
     */
    @Override
    public final FEElementController createController() {
        return new FEDatePickerController();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fe_date_picker_layout;
    }
}
