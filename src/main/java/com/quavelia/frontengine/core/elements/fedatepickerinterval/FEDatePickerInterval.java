/*
 * Element type for the interval date picker: Gson fills its content, and the overrides give the
 * framework a new FEDatePickerIntervalController and the interval layout to inflate.
 */
package com.quavelia.frontengine.core.elements.fedatepickerinterval;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEDatePickerInterval extends FEElement {
    @SerializedName("content")
    public Content content;

    /**
     * A new controller on each call, as with the single picker.
     */
    @Override
    public final FEElementController createController() {
        return new FEDatePickerIntervalController();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fe_date_picker_interval_layout;
    }

}
