/*
 * Builds a date-driven list filter. populate reads the item's month bounds and derives the
 * earliest and latest dates the picker may offer. It shows either today's date or the item's
 * specification date, and it builds spinner and toggle rows from the item's inputs plus a button
 * for the first link. Choosing a date in the dialog opened by dateClick writes selectedDate and
 * fires the first link with only the date. The link button instead sends date, filter, sort and
 * price together. Both paths write params on the same first LinkJSON, and dateClick relies on
 * populate having set the calendar bounds first.
 */
package rs.telenor.mymenu.items;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import java.util.Calendar;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.jsondata.elements.InputJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.elements.ValueJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item45.Item45;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.Logger;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.CustomTextView;

public class Item45Controller extends ItemController {
    private MainActivity mainActivity;
    private RelativeLayout layout;
    private LinearLayout contentLayout;
    private CustomTextView titleText;
    private CustomTextView dateText;
    private Calendar minCalendar;
    private Calendar maxCalendar;
    private Item45 item;
    /**
     * Held in year-month-day order for the link parameters, while dateText shows the same date as
     * day-month-year.
     */
    private String selectedDate;
    private ItemJSON itemJSON;
    private Spinner filterSpinner;
    private Spinner sortingSpinner;
    private SwitchCompat switchCompat;

    private View.OnClickListener confirmClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            item.links.get(0).params = "&date=" + selectedDate;
            LinkManager.execute(mainActivity, null, item.links.get(0));
        }
    };

    private View.OnClickListener dateClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog uses the full app theme, not a dialog theme. Its close image dismisses it
            // without changing the date.
            Dialog dialog = new Dialog(mainActivity, R.style.AppTheme);
            dialog.setContentView(R.layout.date_card_layout);
            dialog.show();

            dialog.findViewById(R.id.closeImage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            final DatePicker datePicker = (DatePicker) dialog.findViewById(R.id.datePicker);
            if (Build.VERSION.SDK_INT >= 11) {
                // The picker bounds come from minCalendar and maxCalendar, which populate fills,
                // so initialize must run before this listener can be clicked.
                datePicker.setMinDate(minCalendar.getTime().getTime());
                datePicker.setMaxDate(maxCalendar.getTime().getTime());
            }

            dialog.findViewById(R.id.okButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int year = datePicker.getYear();
                    // DatePicker months are zero-based, hence the +1 below.
                    int month = datePicker.getMonth();
                    int day = datePicker.getDayOfMonth();

                    // Values are zero-padded: 5 March 2024 arrives as year 2024, month 2 and day
                    // 5. The text shows "05-03-2024" and selectedDate becomes "2024-03-05".
                    String yearS = String.format("%04d", year);
                    String monthS = String.format("%02d", (month + 1));
                    String dayS = String.format("%02d", day);

                    dateText.setText(dayS + "-" + monthS + "-" + yearS);
                    selectedDate = yearS + "-" + monthS + "-" + dayS;
                    dialog.dismiss();

                    // Confirming a date fires the first link right away, so the item must have at
                    // least one link.
                    selectDate();
                }
            });
        }
    };

    public Item45Controller(MainActivity mainActivity, View view) {
        this.mainActivity = mainActivity;
        this.layout = (RelativeLayout) view;
        // Both the confirm button and the calendar button open the same date dialog.
        View confirmButton = view.findViewById(R.id.confirmButton);
        confirmButton.setOnClickListener(dateClick);
        contentLayout = (LinearLayout) layout.findViewById(R.id.subcontentLayout);

        titleText = (CustomTextView) view.findViewById(R.id.titleText);
        dateText = (CustomTextView) view.findViewById(R.id.dateText);
        View calendarButton = view.findViewById(R.id.calendarButton);
        calendarButton.setOnClickListener(dateClick);

    }

    private void populate(View view, final ItemJSON itemJSON) {
        // Clearing first keeps repeated populate calls from stacking duplicate rows.
        contentLayout.removeAllViews();

        item = (Item45) itemJSON.itemData;

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        int yearS = year;

        // The first key-value is read as the latest allowed month and the last as the earliest.
        // The earliest is reduced by one to match Calendar's zero-based months, while maxMonth
        // keeps its value and is used that way below.
        int maxMonth = Integer.parseInt(item.keyVals.getFirst().val);
        int minMonth = Integer.parseInt(item.keyVals.getLast().val) - 1;

        // The default shows today's date without zero padding: 5 March 2024 gives "5-3-2024" and
        // "2024-3-5", unlike the padded form the picker produces.
        dateText.setText(day + "-" + (month + 1) + "-" + yearS);
        selectedDate = yearS + "-" + (month + 1) + "-" + day;

        if (!Util.isEmpty(item.specificationDate)) {
            selectedDate = item.specificationDate;
            try {
                // Expects a "yyyy-MM-dd" value, so "2024-03-05" displays as "05-03-2024". A string
                // too short for these substrings throws, and the raw value is shown instead.
                String displayDate = item.specificationDate.substring(8) + "-" + item.specificationDate.substring(5, 7) + "-" + item.specificationDate.substring(0, 4);
                dateText.setText(displayDate);
            } catch (Exception e) {
                Logger.e(e);
                dateText.setText(item.specificationDate);
            }
            // When a specification date is present, the date row is shown and the confirm button
            // is hidden; otherwise the reverse.
            view.findViewById(R.id.dateLayout).setVisibility(View.VISIBLE);
            view.findViewById(R.id.confirmButton).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.dateLayout).setVisibility(View.GONE);
            view.findViewById(R.id.confirmButton).setVisibility(View.VISIBLE);
        }

        // A month later in the year than the current one belongs to the previous year
        if (minMonth > month) {
            // Example: in February (month index 1), an earliest month of "11" gives index 10,
            // which is greater than 1. The minimum date becomes 1 November of the previous year.
            yearS--;
        }

        // A fresh instance keeps the current time of day; only month, year and day are replaced.
        minCalendar = Calendar.getInstance();
        minCalendar.set(Calendar.MONTH, minMonth);
        minCalendar.set(Calendar.YEAR, yearS);
        minCalendar.set(Calendar.DAY_OF_MONTH, 1);

        yearS = year;

        // maxMonth is compared with the one-based current month, because it was not shifted down
        // like minMonth.
        if (maxMonth > (month + 1)) {
            yearS--;
        }

        // Day 0 rolls back to the last day of the previous month
        maxCalendar = Calendar.getInstance();
        // maxMonth is used as a zero-based index, so combined with day 0 it yields the last day of
        // the one-based month maxMonth. For example, 3 in May stays in the current year, and
        // April's day 0 gives 31 March. A value of 12 rolls into January of the next year, and day
        // 0 then gives 31 December of yearS.
        maxCalendar.set(Calendar.MONTH, maxMonth);
        maxCalendar.set(Calendar.YEAR, yearS);
        maxCalendar.set(Calendar.DAY_OF_MONTH, 0);

        titleText.setText(item.title);


        if (item.inputs != null) {
            for (InputJSON input : item.inputs) {
                if (input.type == null) {
                    // Replacing a null type with an empty string lets the toggle check below
                    // compare it without failing.
                    input.type = "";
                }
                // Input ids are matched without regard to case. The filter and sorting rows share
                // one layout and differ only in which field keeps the spinner.
                if (input.id.equalsIgnoreCase("filter")) {
                    RelativeLayout subcontentLayout = (RelativeLayout) Common.inflater.inflate(R.layout.element_list_input_layout, contentLayout, false);
                    CustomTextView labelText = (CustomTextView) subcontentLayout.findViewById(R.id.labelText);
                    labelText.setText(input.label);
                    filterSpinner = (Spinner) subcontentLayout.findViewById(R.id.inputField);
                    CustomAdapter customAdapter = new CustomAdapter(view.getContext(), android.R.layout.simple_spinner_dropdown_item, input.values);
                    filterSpinner.setAdapter(customAdapter);
                    for (int i = 0; i < input.values.size(); i++) {
                        // Preselects the value whose key matches the input's current value. If
                        // several keys match, the last one wins.
                        if (input.values.get(i).key.equalsIgnoreCase(input.value)) {
                            filterSpinner.setSelection(i);
                        }
                    }

                    // The spinner is tagged with its input, but linkClick reads the selected
                    // ValueJSON directly.
                    filterSpinner.setTag(input);

                    contentLayout.addView(subcontentLayout);

                } else if (input.id.equalsIgnoreCase("sorting")) {
                    RelativeLayout subcontentLayout = (RelativeLayout) Common.inflater.inflate(R.layout.element_list_input_layout, contentLayout, false);
                    CustomTextView labelText = (CustomTextView) subcontentLayout.findViewById(R.id.labelText);
                    labelText.setText(input.label);
                    sortingSpinner = (Spinner) subcontentLayout.findViewById(R.id.inputField);
                    CustomAdapter customAdapter = new CustomAdapter(view.getContext(), android.R.layout.simple_spinner_dropdown_item, input.values);
                    sortingSpinner.setAdapter(customAdapter);
                    for (int i = 0; i < input.values.size(); i++) {
                        if (input.values.get(i).key.equalsIgnoreCase(input.value)) {
                            sortingSpinner.setSelection(i);
                        }
                    }

                    sortingSpinner.setTag(input);

                    contentLayout.addView(subcontentLayout);
                }

                // The toggle check is separate from the id checks, so an input with id "filter"
                // and type "toggle" produces both a spinner row and a switch row.
                if (input.type.equalsIgnoreCase("toggle")) {
                    RelativeLayout subcontentLayout = (RelativeLayout) Common.inflater.inflate(R.layout.element_toggle_layout, contentLayout, false);
                    CustomTextView title = (CustomTextView) subcontentLayout.findViewById(R.id.title);
                    title.setText(input.label);
                    switchCompat = (SwitchCompat) subcontentLayout.findViewById(R.id.onOffSwitch);
                    // Only the exact string "1" turns the switch on; any other value leaves it
                    // off.
                    if (input.value.equals("1")) {
                        switchCompat.setChecked(true);
                    } else {
                        switchCompat.setChecked(false);
                    }
                    contentLayout.addView(subcontentLayout);
                }
            }
        }


        // Only the first link gets a button, centred and upper-cased, and linkClick reads it back
        // from the tag.
        if (item.links != null) {
            LinkJSON linkJSON = item.links.get(0);
            View linkButtonLayout = Common.inflater.inflate(R.layout.element_link_button_layout, contentLayout, false);
            TextView linkButton = (TextView) linkButtonLayout.findViewById(R.id.linkButton);
            linkButton.setText(Util.upperCase(linkJSON.title));
            contentLayout.addView(linkButtonLayout);
            linkButton.setGravity(Util.getTextAligment("center"));
            linkButton.setTag(linkJSON);
            linkButton.setOnClickListener(linkClick);
        }
    }

    private View.OnClickListener linkClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LinkJSON linkJSON = (LinkJSON) v.getTag();

            String divider = "?";
            // Chooses the separator from the link URL: with no query string the parameters start
            // with "?", otherwise with "&".
            if(!Util.isEmpty(linkJSON.url)&&linkJSON.url.contains("?")){
                divider = "&";
            }

            // All three controls are read here, so the item's inputs must have produced a filter
            // spinner, a sorting spinner and a toggle before this button is pressed.
            ValueJSON valueJSON = (ValueJSON) filterSpinner.getSelectedItem();
            String filter = valueJSON.key;
            valueJSON = (ValueJSON) sortingSpinner.getSelectedItem();
            String sorting = valueJSON.key;
            String price = "0";
            if (switchCompat.isChecked()) {
                price = "1";
            }

            // For a URL that already has a query, a date of "2024-03-05", filter "a", sort "b" and
            // the switch on, this gives "&date=2024-03-05&filter=a&sort=b&price=1".
            linkJSON.params = divider + "date=" + selectedDate + "&filter=" + filter + "&sort=" + sorting + "&price=" + price;
            LinkManager.execute(v.getContext(), null, linkJSON);
        }
    };

    @Override
    public void initialize(View view, ItemJSON itemJSON) {
        // The view is rebuilt only when the item differs from the one last shown by equals, so
        // rebinding the same data leaves spinner and switch choices as they are.
        if (!itemJSON.equals(this.itemJSON)) {
            populate(view, itemJSON);
            this.itemJSON = itemJSON;
            this.item = (Item45) itemJSON.itemData;
        }
    }

    private void selectDate() {
        // Always prefixes with "&", unlike linkClick, and replaces any filter and sort parameters
        // an earlier button press stored on the same link.
        item.links.get(0).params = "&date=" + selectedDate;
        LinkManager.execute(mainActivity, null, item.links.get(0));
    }

}
