/*
 * Receives a date chosen in the dialog, stores it on the controller as a day-month-year string and
 * shows it formatted in that end's text field. When the element requires the interval to stay
 * within one month, picking one end can move the other end. A left pick pushes the right end to
 * the last day of the left month, and a right pick pulls the left end to the first day of the
 * right month, each clamped by the configured limits. Every text change fires the controller's
 * text watchers, which submit the interval.
 */
package com.quavelia.frontengine.core.elements.fedatepickerinterval;

import android.app.DatePickerDialog;
import android.text.format.DateFormat;
import android.widget.DatePicker;

import com.quavelia.frontengine.core.util.common.DateHelper;

import java.util.Calendar;
import java.util.Date;

public final class DateSetHandler implements DatePickerDialog.OnDateSetListener {

    /**
     * Same index values as DatePickerLauncher. Any value other than LEFT_PICKER takes the
     * right-side branch.
     */
    public static final int LEFT_PICKER = 0;
    public static final int RIGHT_PICKER = 1;
    public final int pickerIndex;
    public final FEDatePickerIntervalController controller;
    public final FEDatePickerInterval interval;

    public DateSetHandler(FEDatePickerIntervalController controller, FEDatePickerInterval interval, int pickerIndex) {
        this.pickerIndex = pickerIndex;
        this.controller = controller;
        this.interval = interval;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        switch (pickerIndex) {
            case LEFT_PICKER: {
                // DatePicker months are zero-based, so day 5 with month 2 gives "5-3-" followed by
                // the year, with no zero padding. leftDate is set before setText because the text
                // watcher submits leftDate at once.
                String regDate = day + "-" + (month + 1) + "-" + year;
                controller.leftDate = regDate;
                String left = DateHelper.formatDate(DateHelper.parseDate(regDate));
                controller.binding.datePickerLeftText.setText(left);

                // The "MM-yyyy" strings are compared, so both month and year decide whether the
                // right end moves.
                if (interval.content.intervalLimitedSameMonth) {
                    Calendar calendar = Calendar.getInstance();
                    Date date = DateHelper.parseDate(controller.leftDate);
                    calendar.setTime(date);
                    // Number of days in the left date's month, so a 30-day month yields
                    // "30-MM-yyyy" as the candidate right end.
                    int lastDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                    String currentDate = DateFormat.format("MM", date).toString();
                    String regYear = DateFormat.format("yyyy", date).toString();
                    String rightDate = DateFormat.format("MM-yyyy", DateHelper.parseDate(controller.rightDate)).toString();

                    Date max = DateHelper.parseDate(interval.content.datePickerLeft.maxDate);
                    String preOutputDate = lastDayOfMonth + "-" + currentDate + "-" + regYear;
                    Date preDate = DateHelper.parseDate(preOutputDate);
                    // When maxDate is present, the computed month end is capped at that maximum.
                    if (max != null && preDate.after(max)) {
                        preOutputDate = DateFormat.format("dd-MM-yyyy", max).toString();
                    }

                    // Only a right end in another month is replaced. Setting its text fires a
                    // second submit that carries both new dates.
                    if (!(currentDate + "-" + regYear).equalsIgnoreCase(rightDate)) {
                        controller.rightDate = preOutputDate;
                        String right = DateHelper.formatDate(DateHelper.parseDate(preOutputDate));
                        controller.binding.datePickerRightText.setText(right);
                    }
                }
                break;
            }
            default: {
                String regDate = day + "-" + (month + 1) + "-" + year;
                controller.rightDate = regDate;
                String right = DateHelper.formatDate(DateHelper.parseDate(regDate));
                controller.binding.datePickerRightText.setText(right);

                if (interval.content.intervalLimitedSameMonth) {
                    Date date = DateHelper.parseDate(controller.rightDate);
                    String currentDate = DateFormat.format("MM", date).toString();
                    String regYear = DateFormat.format("yyyy", date).toString();
                    String leftDate = DateFormat.format("MM-yyyy", DateHelper.parseDate(controller.leftDate)).toString();

                    Date min = DateHelper.parseDate(interval.content.datePickerLeft.minDate);
                    // The candidate left end is day 01 of the right date's month. With a minDate
                    // on the 10th of that month, the candidate becomes the 10th instead.
                    String preOutputDate = "01" + "-" + currentDate + "-" + regYear;
                    Date preDate = DateHelper.parseDate(preOutputDate);
                    // When minDate is present, the computed month start is raised to that minimum.
                    if (min != null && preDate.before(min)) {
                        preOutputDate = DateFormat.format("dd-MM-yyyy", min).toString();
                    }

                    // As on the left side, a left end already in this month is kept. Otherwise it
                    // is replaced, and its text change submits again.
                    if (!(currentDate + "-" + regYear).equalsIgnoreCase(leftDate)) {
                        controller.leftDate = preOutputDate;
                        String left = DateHelper.formatDate(DateHelper.parseDate(preOutputDate));
                        controller.binding.datePickerLeftText.setText(left);
                    }
                }
                break;
            }
        }
    }
}
