/*
 * Opens the system date dialog for one end of a date interval when that end's click area is
 * tapped. The stored date string for that end is parsed and copied into the controller's shared
 * year, month and dayOfMonth fields, which become the dialog's starting day. A DateSetHandler for
 * the same end receives the chosen date. Optional min and max limits from the element content
 * bound the calendar.
 */
package com.quavelia.frontengine.core.elements.fedatepickerinterval;

import android.app.DatePickerDialog;
import android.view.View;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.util.common.DateHelper;

import java.util.Calendar;
import java.util.Date;

public final class DatePickerLauncher implements View.OnClickListener {

    /**
     * Values for pickerIndex. onClick handles LEFT_PICKER in its own branch and sends every other
     * value, RIGHT_PICKER included, to the default branch.
     */
    public static final int LEFT_PICKER = 0;
    public static final int RIGHT_PICKER = 1;
    public final int pickerIndex;
    public final FEDatePickerIntervalController controller;
    public final FEDatePickerInterval interval;

    public DatePickerLauncher(FEDatePickerIntervalController controller, FEDatePickerInterval interval, int pickerIndex) {
        this.pickerIndex = pickerIndex;
        this.controller = controller;
        this.interval = interval;
    }

    @Override
    public final void onClick(View view) {
        switch (pickerIndex) {
            case LEFT_PICKER: {
                Calendar calendar = Calendar.getInstance();
                Date date = DateHelper.parseDate(controller.leftDate);
                calendar.setTime(date);
                // Both ends share these controller fields, and each open overwrites them.
                // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects.
                controller.year = calendar.get(Calendar.YEAR);
                controller.month = calendar.get(Calendar.MONTH);
                controller.dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog =
                        new DatePickerDialog(view.getContext(), R.style.NewDatePickerDialog,
                                new DateSetHandler(controller, interval, DateSetHandler.LEFT_PICKER),
                                controller.year, controller.month, controller.dayOfMonth);
                // Both limits are optional: a null parse result leaves that end of the calendar
                // unbounded. setMinDate and setMaxDate take epoch milliseconds.
                Date min = DateHelper.parseDate(interval.content.datePickerLeft.minDate);
                Date max = DateHelper.parseDate(interval.content.datePickerLeft.maxDate);
                if (min != null)
                    datePickerDialog.getDatePicker().setMinDate(min.getTime());
                if (max != null)
                    datePickerDialog.getDatePicker().setMaxDate(max.getTime());
                datePickerDialog.show();
                break;
            }
            // The right end runs the same steps, starting from rightDate and reporting through a
            // RIGHT_PICKER handler. Its limits are also read from datePickerLeft.
            default: {
                Calendar calendar = Calendar.getInstance();
                Date date = DateHelper.parseDate(controller.rightDate);
                calendar.setTime(date);
                controller.year = calendar.get(Calendar.YEAR);
                controller.month = calendar.get(Calendar.MONTH);
                controller.dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog =
                        new DatePickerDialog(view.getContext(), R.style.NewDatePickerDialog,
                                new DateSetHandler(controller, interval, DateSetHandler.RIGHT_PICKER),
                                controller.year, controller.month, controller.dayOfMonth);
                Date min = DateHelper.parseDate(interval.content.datePickerLeft.minDate);
                Date max = DateHelper.parseDate(interval.content.datePickerLeft.maxDate);
                if (min != null)
                    datePickerDialog.getDatePicker().setMinDate(min.getTime());
                if (max != null)
                    datePickerDialog.getDatePicker().setMaxDate(max.getTime());
                datePickerDialog.show();
                break;
            }
        }
    }
}
