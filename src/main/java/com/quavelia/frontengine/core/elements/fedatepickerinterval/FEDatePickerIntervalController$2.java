package com.quavelia.frontengine.core.elements.fedatepickerinterval;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watcher on the right field. Any change to the right text submits both ends of the interval.
 */
class FEDatePickerIntervalController$2 implements TextWatcher {

    public final FEDatePickerIntervalController controller;

    @Override
    public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {

    }

    @Override
    public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
        // This fires for programmatic setText as well as user edits.
        FEDatePickerIntervalController.submitInterval(this.controller);
    }

    @Override
    public final void afterTextChanged(Editable paramEditable) {

    }

    public FEDatePickerIntervalController$2(FEDatePickerIntervalController feDatePickerIntervalController) {
        this.controller = feDatePickerIntervalController;
    }
}
