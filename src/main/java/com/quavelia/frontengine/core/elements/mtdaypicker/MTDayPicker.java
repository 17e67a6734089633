/*
 * Element model for the weekday picker: Gson fills its content, and the two overrides give the
 * engine the mt_day_picker_layout resource and a new MTDayPickerController.
 */
package com.quavelia.frontengine.core.elements.mtdaypicker;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class MTDayPicker extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.mt_day_picker_layout;
    }

    @Override
    public final FEElementController createController() {
        return new MTDayPickerController();
    }
}
