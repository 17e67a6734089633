/*
 * Shows a titled date entry whose date the user picks in a dialog, then sends that date as a
 * parameter on the item's first link. populate reads the item's key-value pairs as month bounds,
 * fills the date label and the selectedDate field, and builds minCalendar and maxCalendar, which
 * the date dialog later uses to limit its picker. selectedDate is shared by populate and the
 * dialog's OK handler. selectDate appends it to the first link and runs that link through
 * LinkManager. initialize repopulates only when a different ItemJSON arrives.
 */
package rs.telenor.mymenu.items;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import java.util.Calendar;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item21.Item21;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.util.Logger;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.CustomTextView;

public class Item21Controller extends ItemController {

    private MainActivity mainActivity;
    /**
     * Bounds for the date picker, built in populate; dateClick reads them, so populate must have
     * run before the calendar button is pressed.
     */
    private Calendar maxCalendar, minCalendar;
    /**
     * Date in year-month-day order sent as the date parameter; set in populate and replaced when
     * the user confirms a date in the dialog.
     */
    private String selectedDate;

    private Item21 item;
    private ItemJSON itemJSON;
    private RelativeLayout layout;
    private CustomTextView titleText, dateText;

    public Item21Controller(MainActivity mainActivity, View v) {

        this.mainActivity = mainActivity;
        layout = (RelativeLayout) v;

        // The confirm button and the calendar button both open the date dialog through the same
        // listener.
        v.findViewById(R.id.confirmButton).setOnClickListener(dateClick);
        titleText = (CustomTextView) v.findViewById(R.id.titleText);
        dateText = (CustomTextView) v.findViewById(R.id.dateText);

        v.findViewById(R.id.calendarButton).setOnClickListener(dateClick);
    }

    private void populate(View v, ItemJSON itemJSON) {

        item = (Item21) itemJSON.itemData;

        Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);

        // The first pair's value is read as a one-based month for the upper bound, and the last
        // pair's value minus one for the lower bound; a non-numeric value makes parseInt throw
        // NumberFormatException out of populate.
        int maxMonth = Integer.parseInt(item.keyVals.getFirst().val);
        int minMonth = Integer.parseInt(item.keyVals.getLast().val) - 1;

        // Today's date is the default; month is zero-based, hence the +1, and nothing is
        // zero-padded, so day 7 of month index 2 shows as 7-3-year and is stored as year-3-7.
        dateText.setText(day + "-" + (month + 1) + "-" + year);
        selectedDate = year + "-" + (month + 1) + "-" + day;

        // A date supplied by the item overrides today and hides the confirm button; without one
        // the date row is hidden and the confirm button is shown.
        if (!Util.isEmpty(item.specificationDate)) {

            selectedDate = item.specificationDate;
            // Expects yyyy-MM-dd; a shorter string makes substring throw, and the catch then shows
            // the raw string instead.
            try {
                // yyyy-MM-dd -> dd-MM-yyyy
                String dateText = item.specificationDate.substring(8) + "-"
                            + item.specificationDate.substring(5, 7) + "-"
                            + item.specificationDate.substring(0, 4);
                this.dateText.setText(dateText);
            } catch (Exception e) {
                    Logger.e(e);
                    this.dateText.setText(item.specificationDate);
                }

            v.findViewById(R.id.dateLayout).setVisibility(View.VISIBLE);
            v.findViewById(R.id.confirmButton).setVisibility(View.GONE);
        } else {

            v.findViewById(R.id.dateLayout).setVisibility(View.GONE);
            v.findViewById(R.id.confirmButton).setVisibility(View.VISIBLE);
        }

        // Relies on Calendar's lenient handling, where DAY_OF_MONTH 0 rolls back to the last day
        // of the previous month; minMonth 4 gives the last day of April, in the previous year when
        // 4 is after the current zero-based month.
        int minYear = minMonth > month ? year - 1 : year;
        minCalendar = Calendar.getInstance();
        minCalendar.set(Calendar.MONTH, minMonth);
        minCalendar.set(Calendar.YEAR, minYear);
        minCalendar.set(Calendar.DAY_OF_MONTH, 0);

        // In the same way, maxMonth 5 with day 0 gives May 31, so the upper bound is the last day
        // of one-based month maxMonth, moved to the previous year when that month comes after the
        // current one-based month.
        int maxYear = maxMonth > month + 1 ? year - 1 : year;
        maxCalendar = Calendar.getInstance();
        maxCalendar.set(Calendar.MONTH, maxMonth);
        maxCalendar.set(Calendar.YEAR, maxYear);
        maxCalendar.set(Calendar.DAY_OF_MONTH, 0);

        titleText.setText(item.title);
    }

    @Override
    public void initialize(View v, ItemJSON itemJSON) {

        // Skips rebuilding when the same item data is bound again, which keeps the date the user
        // already selected.
        if (!itemJSON.equals(this.itemJSON)) {

            populate(v, itemJSON);
            this.itemJSON = itemJSON;
            this.item = (Item21) itemJSON.itemData;
        }
    }

    private View.OnClickListener confirmClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            item.links.get(0).params = "&date=" + selectedDate;
            LinkManager.execute(mainActivity, null, item.links.get(0));
        }
    };

    /**
     * Builds a new Dialog on every click, wires its close and OK buttons, and bounds its picker
     * with the calendars from populate.
     */
    private View.OnClickListener dateClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            final Dialog dateDialog = new Dialog(mainActivity, R.style.AppTheme);
            dateDialog.setContentView(R.layout.date_card_layout);

            dateDialog.show();
            dateDialog.findViewById(R.id.closeImage).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    dateDialog.dismiss();
                }
            });

            final DatePicker datePicker = (DatePicker) dateDialog.findViewById(R.id.datePicker);
            // Picker limits are applied only from API level 11 (Honeycomb) up; on older devices
            // the picker has no bounds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                datePicker.setMinDate(minCalendar.getTime().getTime());
                datePicker.setMaxDate(maxCalendar.getTime().getTime());
            }

            dateDialog.findViewById(R.id.okButton).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    int year = datePicker.getYear();
                    int month = datePicker.getMonth();
                    int day = datePicker.getDayOfMonth();

                    // Picker months are zero-based and every part is zero-padded, so day 5 of
                    // month index 0 shows as 05-01-year on screen and is stored as year-01-05 in
                    // selectedDate.
                    String year_s = String.format("%04d", year);
                    String month_s = String.format("%02d", month + 1);
                    String day_s = String.format("%02d", day);

                    dateText.setText(day_s + "-" + month_s + "-" + year_s);
                    selectedDate = year_s + "-" + month_s + "-" + day_s;

                    // Choosing a date fires the link at once; no further confirm step follows.
                    dateDialog.dismiss();
                    selectDate();
                }
            });
        }
    };

    /**
     * Overwrites the first link's params with the date, so the item needs at least one link;
     * LinkManager is given no response handler.
     */
    private void selectDate() {

        item.links.get(0).params = "&date=" + selectedDate;
        LinkManager.execute(mainActivity, null, item.links.get(0));
    }
}
