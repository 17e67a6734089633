/*
 * Opens a themed DatePickerDialog when the picker's click overlay is tapped. The dialog starts on
 * today's date, first stored in the controller's selected fields, and is bounded by the element's
 * minDate and maxDate when those parse to a date. The chosen date goes to a
 * DatePickerDateSetListener that shares the same controller and element.
 */
package com.quavelia.frontengine.core.elements.fedatepicker;

import android.app.DatePickerDialog;
import android.view.View;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.util.common.DateHelper;

import java.util.Calendar;
import java.util.Date;

public final class DatePickerClickListener implements View.OnClickListener {
    public final FEDatePickerController controller;
    public final FEDatePicker picker;

    public DatePickerClickListener(FEDatePickerController controller, FEDatePicker picker) {
        this.controller = controller;
        this.picker = picker;
    }

    @Override
    public final void onClick(View v) {
        // A new Calendar on every click, so the dialog always opens on today's date and not on a
        // date picked earlier.
        Calendar calendar = Calendar.getInstance();
        controller.selectedYear = calendar.get(Calendar.YEAR);
        controller.selectedMonth = calendar.get(Calendar.MONTH);
        controller.selectedDay = calendar.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog dpd = new DatePickerDialog(v.getContext(), R.style.DatePickerTheme, new DatePickerDateSetListener(controller, picker), controller.selectedYear, controller.selectedMonth, controller.selectedDay);
        // Both bounds are parsed again on each click; a null result from DateHelper.parseDate
        // leaves that side of the range unbounded.
        final Date minDate = DateHelper.parseDate(picker.content.datePicker.minDate);
        final Date maxDate = DateHelper.parseDate(picker.content.datePicker.maxDate);

        if (minDate != null) {
            dpd.getDatePicker().setMinDate(minDate.getTime());
        }

        if (maxDate != null) {
            dpd.getDatePicker().setMaxDate(maxDate.getTime());
        }

        dpd.show();
    }
}
