package com.quavelia.frontengine.core.elements.fedatepickerinterval;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watcher on the left field. Every text change submits the whole interval, including text set by
 * DateSetHandler.
 */
class FEDatePickerIntervalController$1 implements TextWatcher {
    public final FEDatePickerIntervalController controller;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs once per change, not once per pick.
        FEDatePickerIntervalController.submitInterval(this.controller);
    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }

    public FEDatePickerIntervalController$1(FEDatePickerIntervalController feDatePickerIntervalController) {
        this.controller = feDatePickerIntervalController;
    }
}
