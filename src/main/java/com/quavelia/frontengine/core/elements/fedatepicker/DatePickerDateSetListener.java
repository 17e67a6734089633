/*
 * Receives the date chosen in the dialog, shows it in the edit text, stores it as a submit
 * parameter and sends the submit through the view model to the element's header URI.
 */
package com.quavelia.frontengine.core.elements.fedatepicker;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class DatePickerDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final FEDatePickerController controller;
    public final FEDatePicker picker;

    public DatePickerDateSetListener(FEDatePickerController controller, FEDatePicker picker) {
        this.controller = controller;
        this.picker = picker;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePicker months count from 0, hence month + 1. Day 5 with month index 0 shows as 5-1-
        // followed by the year, with no zero padding.
        controller.binding.dateEditText.setText(day + "-" + (month + 1) + "-" + year);
        // The fixed key "datePicker" maps, through userAction, to the parameter name; the
        // controller reads the stored value back with the same key.
        final String paramKey = picker.content.submit.userAction.get("datePicker");
        picker.content.submit.setParamValue(paramKey, day + "-" + (month + 1) + "-" + year);
        controller.viewModel.submitValue(picker.content.submit, picker.header.URI);
    }
}
