/*
 * Drives a date-range picker card. populate fills in a title, a default or preset date, optional
 * filter and sorting spinners, an optional price toggle and one link button, and it derives month
 * bounds for the calendar. The confirm and calendar buttons both open a dialog whose
 * Item51Calendar gets those bounds. The dialog's OK button writes the chosen days into the card's
 * date labels and into selectedDate1 and selectedDate2. The link button then reads those fields
 * plus the spinner and switch state to build the link's query parameters, and initialize
 * repopulates only when a different ItemJSON arrives.
 */
package rs.telenor.mymenu.items;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;

import java.util.Calendar;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.jsondata.elements.InputJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.elements.ValueJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item51.Item51;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.CustomFonts;
import rs.telenor.mymenu.util.Logger;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.CustomTextView;
import rs.telenor.mymenu.view.items.Item51Calendar;

public class Item51Controller extends ItemController {

    private MainActivity mainActivity;
    /**
     * Root of the card. The dialog's OK handler finds dateLayout, confirmButton and dText2 through
     * this view, not through the dialog.
     */
    private RelativeLayout layout;
    private LinearLayout contentLayout;

    /**
     * Found once in the constructor; populate and the dialog's OK handler both update them.
     */
    private CustomTextView titleText;
    private CustomTextView dateText1;
    private CustomTextView dateText2;

    private Item51  item;

    /**
     * Bounds handed to Item51Calendar.setMinMax, rebuilt on every populate.
     */
    private Calendar minCalendar;
    private Calendar maxCalendar;

    /**
     * selectedDate1 is in year-month-day order: unpadded for today's default, zero-padded after a
     * dialog pick, and as given for a preset. selectedDate2 stays null until a second date is
     * known.
     */
    private String selectedDate1;
    private String selectedDate2;

    /**
     * Set only when matching inputs exist. linkClick treats null as an absent control and sends an
     * empty key or a price of 0.
     */
    private Spinner filterSpinner;
    private Spinner sortingSpinner;
    private SwitchCompat switchCompat;

    /**
     * The last item populated; initialize compares against it to skip repeat work.
     */
    private ItemJSON itemJSON;

    public Item51Controller(MainActivity activity, View view) {
        mainActivity = activity;
        layout = (RelativeLayout) view;
        contentLayout = layout.findViewById(R.id.subcontentLayout);
        titleText = view.findViewById(R.id.titleText);
        dateText1 = view.findViewById(R.id.dateText1);
        dateText2 = view.findViewById(R.id.dateText2);
    }

    private void populate(View view, ItemJSON itemJSON) {

        // Clearing the views and nulling the control references together keeps linkClick from
        // reading controls left over from an earlier item.
        contentLayout.removeAllViews();
        filterSpinner = null;
        sortingSpinner = null;
        switchCompat = null;

        item = (Item51)itemJSON.itemData;

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // keyVals must hold at least one entry with integer values. The first gives the upper
        // month as is, and the last gives the lower month minus one, so a last value of "3"
        // becomes index 2 in Calendar's zero-based months.
        int maxMonth = Integer.parseInt(item.keyVals.getFirst().val);
        int minMonth = Integer.parseInt(item.keyVals.getLast().val) - 1;

        // The default shows today as day-month-year and stores year-month-day, both without zero
        // padding. The +1 turns the zero-based month into its usual number.
        dateText1.setText(currentDay + "-" + (currentMonth + 1) + "-" + currentYear);
        selectedDate1 = currentYear + "-" + (currentMonth + 1) + "-" + currentDay;
        selectedDate2 = null;

            // A preset first date replaces today's default and shows the date row in place of the
            // confirm button.
            if (!Util.isEmpty(item.specificationDate1)) {
                selectedDate1 = item.specificationDate1;
                try {
                    // Expects year-month-day, so parts A-B-C display as C.B.A. With fewer than
                    // three parts the index throws, and the raw string is shown instead.
                    String[] parts = item.specificationDate1.split("-");
                    String formatedDate = parts[2] + "." + parts[1] + "." + parts[0];
                    dateText1.setText(formatedDate);
                } catch (Exception e) {
                    Logger.e(e);
                    dateText1.setText(item.specificationDate1);
                }
                view.findViewById(R.id.dateLayout).setVisibility(View.VISIBLE);
                view.findViewById(R.id.confirmButton).setVisibility(View.GONE);
                // The literal text "null" counts as no second date, the same as an empty one.
                if (!Util.isEmpty(item.specificationDate2) && !item.specificationDate2.equalsIgnoreCase("null")) {
                    selectedDate2 = item.specificationDate2;
                    view.findViewById(R.id.dText2).setVisibility(View.VISIBLE);
                    dateText2.setVisibility(View.VISIBLE);
                    try {
                        String[] parts = item.specificationDate2.split("-");
                        String formatedDate = parts[2] + "." + parts[1] + "." + parts[0];
                        dateText2.setText(formatedDate);
                    } catch (Exception e) {
                        Logger.e(e);
                        dateText2.setText(item.specificationDate2);
                    }
                } else {
                    view.findViewById(R.id.dText2).setVisibility(View.INVISIBLE);
                    dateText2.setVisibility(View.INVISIBLE);
                }
            } else {
                view.findViewById(R.id.dateLayout).setVisibility(View.GONE);
                view.findViewById(R.id.confirmButton).setVisibility(View.VISIBLE);
            }

            // a bound month later than the current one belongs to the previous year
            int minYear = currentYear;
            // Example: with currentMonth 1 and minMonth 10, the lower bound falls in the previous
            // year.
            if (minMonth > currentMonth) {
                minYear = currentYear - 1;
            }

            // Starts from now, so the time of day is kept; only month, year and day change, with
            // the day pinned to 1.
            minCalendar = Calendar.getInstance();
            minCalendar.set(Calendar.MONTH, minMonth);
            minCalendar.set(Calendar.YEAR, minYear);
            minCalendar.set(Calendar.DAY_OF_MONTH, 1);

            int maxYear = currentYear;
            // Compares against currentMonth + 1. With currentMonth 4, a maxMonth of 5 stays in
            // this year, while 6 moves to the previous year.
            if (maxMonth > currentMonth + 1) {
                maxYear = currentYear - 1;
            }

            maxCalendar = Calendar.getInstance();
            maxCalendar.set(Calendar.MONTH, maxMonth);
            maxCalendar.set(Calendar.YEAR, maxYear);
            maxCalendar.set(Calendar.DAY_OF_MONTH, 1);

        titleText.setText(item.title);

        if(item.inputs != null) {
            for (InputJSON input: item.inputs) {
                // Defaulting the type to empty lets the toggle check below call equalsIgnoreCase
                // safely. input.id gets no such default and must be set.
                if (input.type == null)
                    input.type = "";

                if(input.id.equalsIgnoreCase("filter")) {
                    RelativeLayout filter = (RelativeLayout) Common.inflater.inflate(R.layout.element_list_input_layout, contentLayout, false);
                    CustomTextView labelText = filter.findViewById(R.id.labelText);
                    labelText.setText(input.label);
                    filterSpinner = filter.findViewById(R.id.inputField);
                    CustomAdapter adapter = new CustomAdapter(view.getContext(), android.R.layout.simple_spinner_dropdown_item, input.values);
                    filterSpinner.setAdapter(adapter);
                    // There is no break, so if several values match input.value, the last match
                    // stays selected.
                    for (int i = 0; i < input.values.size(); i ++) {
                        if (input.values.get(i).key.equalsIgnoreCase(input.value)){
                            filterSpinner.setSelection(i);
                        }
                    }
                    // The InputJSON is kept on the spinner, but linkClick reads the selected
                    // ValueJSON instead.
                    filterSpinner.setTag(input);

                    contentLayout.addView(filter);
                } else if(input.id.equalsIgnoreCase("sorting")) {
                    RelativeLayout filter = (RelativeLayout) Common.inflater.inflate(R.layout.element_list_input_layout, contentLayout, false);
                    CustomTextView labelText = filter.findViewById(R.id.labelText);
                    labelText.setText(input.label);
                    sortingSpinner = filter.findViewById(R.id.inputField);
                    CustomAdapter adapter = new CustomAdapter(view.getContext(), android.R.layout.simple_spinner_dropdown_item, input.values);
                    sortingSpinner.setAdapter(adapter);
                    for (int i = 0; i < input.values.size(); i ++) {
                        if (input.values.get(i).key.equalsIgnoreCase(input.value)){
                            sortingSpinner.setSelection(i);
                        }
                    }
                    sortingSpinner.setTag(input);

                    contentLayout.addView(filter);
                }

                // Checked apart from the id, so one input can add both a spinner and a toggle. If
                // several toggles exist, only the last is kept in switchCompat.
                if (input.type.equalsIgnoreCase("toggle")) {
                    RelativeLayout toggleButton = (RelativeLayout) Common.inflater.inflate(R.layout.element_toggle_layout, contentLayout, false);
                    CustomTextView title = toggleButton.findViewById(R.id.title);
                    title.setText(input.label);

                    switchCompat = toggleButton.findViewById(R.id.onOffSwitch);
                    // For a toggle, input.value must not be null; only exactly "1" turns the
                    // switch on.
                    if (input.value.equals("1")) {
                        switchCompat.setChecked(true);
                    }
                    else
                        switchCompat.setChecked(false);
                    contentLayout.addView(toggleButton);
                }
            }
        }

        // Only the first link becomes a button, so a non-null list must hold at least one entry.
        if(item.links != null){
                LinkJSON link = item.links.get(0);
                AppCompatButton linkButton = (AppCompatButton) Common.inflater.inflate(R.layout.element_link_button_layout, contentLayout, false);
                TextView textView = linkButton.findViewById(R.id.linkButton);
                textView.setText(Util.upperCase(link.title));
                contentLayout.addView(linkButton);
                textView.setGravity(Util.getTextAligment("center"));
                // The tag carries the link to linkClick, which rewrites its params on each tap.
                textView.setTag(link);
                textView.setOnClickListener(linkClick);
        }

        // Both buttons open the same picker dialog.
        view.findViewById(R.id.confirmButton).setOnClickListener(dateClick);
        view.findViewById(R.id.calendarButton).setOnClickListener(dateClick);


    }

    private View.OnClickListener dateClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A new dialog is built on each tap and given the current minCalendar and maxCalendar.
            final Dialog dateDialog = new Dialog(mainActivity, R.style.AppTheme);
            dateDialog.setContentView(R.layout.item_51_card_layout);
            dateDialog.show();
            dateDialog.getWindow().setFlags(1024,1024);

            dateDialog.findViewById(R.id.closeImage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dateDialog.dismiss();
                }
            });

            final Item51Calendar item51Calendar = dateDialog.findViewById(R.id.calendarView);

            CustomTextView d11Text = dateDialog.findViewById(R.id.d11Text);
            CustomTextView d12Text = dateDialog.findViewById(R.id.d12Text);
            CustomTextView d21Text = dateDialog.findViewById(R.id.d21Text);
            CustomTextView d22Text = dateDialog.findViewById(R.id.d22Text);

            item51Calendar.setFields(dateDialog.findViewById(R.id.monthText), d11Text, d12Text, d21Text, d22Text);
            item51Calendar.setMinMax(minCalendar, maxCalendar);

            final Button button = dateDialog.findViewById(R.id.button);
            button.setTypeface(CustomFonts.getByName("l"));
            button.getBackground().setColorFilter(view.getContext().getResources().getColor(R.color.new_button), PorterDuff.Mode.SRC_ATOP);

            ImageView leftArrow = dateDialog.findViewById(R.id.leftArrow);
            leftArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    item51Calendar.changeMonth(-1);
                }
            });

            ImageView rightArrow = dateDialog.findViewById(R.id.rightArrow);
            rightArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    item51Calendar.changeMonth(1);
                }
            });

            dateDialog.findViewById(R.id.cancelButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel clears the calendar's selection but leaves the dialog open.
                    item51Calendar.clear();
                }
            });

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Both days share one year and month, and a day of -1 means none was picked.
                    // The month is zero-based, hence the +1 below.
                    int year = item51Calendar.getCurrentYear();
                    int month = item51Calendar.getCurrentMonth();
                    int firstDay = item51Calendar.getFirstDay();
                    int lastDay = item51Calendar.getSecondDay();

                    // Zero padding turns year 987 into "0987", month index 0 into "01" and day 7
                    // into "07".
                    String formattedYear = String.format("%04d", year);
                    String formattedMonth = String.format("%02d", month + 1);

                    if(firstDay != -1) {

                        String day1 = String.format("%02d", firstDay);
                        dateText1.setText(day1 + "." + formattedMonth + "." + formattedYear);
                        // The label reads day.month.year, while the stored value reads
                        // year-month-day.
                        selectedDate1 = formattedYear + "-" + formattedMonth + "-" + day1;

                        layout.findViewById(R.id.dateLayout).setVisibility(View.VISIBLE);
                        layout.findViewById(R.id.confirmButton).setVisibility(View.GONE);
                        // A single picked day becomes both the start and the end of the range.
                        if(lastDay == -1)
                            lastDay = firstDay;
                    } else {
                        // With no first day, the date row hides and confirm shows again;
                        // selectedDate1 keeps its earlier value.
                        layout.findViewById(R.id.dateLayout).setVisibility(View.GONE);
                        layout.findViewById(R.id.confirmButton).setVisibility(View.VISIBLE);
                    }

                    // This also runs when no first day was chosen but a second one was.
                    if(lastDay != -1) {
                        String day2 = String.format("%02d", lastDay);
                        dateText2.setText(day2 + "." + formattedMonth + "." + formattedYear);
                        selectedDate2 = formattedYear + "-" + formattedMonth + "-" + day2;

                        dateText2.setVisibility(View.VISIBLE);
                        layout.findViewById(R.id.dText2).setVisibility(View.VISIBLE);
                    } else {
                        dateText2.setVisibility(View.INVISIBLE);
                        layout.findViewById(R.id.dText2).setVisibility(View.INVISIBLE);
                    }

                    dateDialog.dismiss();
                }
            });

        }
    };

    private View.OnClickListener confirmClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Sends only the first date, as a date parameter on the first link, with no response
            // handler. item.links must be non-empty.
            item.links.get(0).params = "&date=" + selectedDate1;
            LinkManager.execute(mainActivity, null, item.links.get(0));
        }
    };

    private View.OnClickListener linkClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LinkJSON link = (LinkJSON)v.getTag();

            // Uses "&" when the URL already holds "?", so parameters join an existing query;
            // otherwise "?" starts a new one.
            String concat = (!Util.isEmpty(link.url) && link.url.contains("?")) ? "&" : "?";
            String paramsFilter = filterSpinner != null ? ((ValueJSON)filterSpinner.getSelectedItem()).key : "";
            String paramsSort = sortingSpinner != null ? ((ValueJSON)sortingSpinner.getSelectedItem()).key : "";
            String switchParam = (switchCompat != null && switchCompat.isChecked()) ? "1" : "0";

            // Overwrites params on each tap, so nothing builds up. String concatenation writes a
            // null selectedDate2 as the text "null". For example, URL "a?b=1" with no spinners and
            // the switch off gives "&date1=<d1>&date2=null&filter=&sort=&price=0".
            link.params = concat +
                    "date1=" + selectedDate1 +
                    "&date2=" + selectedDate2 +
                    "&filter=" + paramsFilter +
                    "&sort=" + paramsSort +
                    "&price=" + switchParam;
            // Passes null for the handler, so this controller receives no response callback.
            LinkManager.execute(v.getContext(), null, link);
        }
    };

    @Override
    public void initialize(View view, ItemJSON itemJSON) {
        // On the first call the stored item is null, so equals returns false and populate runs.
        // Later calls with an equal item skip populate, keeping the user's dates and control
        // choices.
        if (!itemJSON.equals(this.itemJSON)) {
            populate(view, itemJSON);
            this.itemJSON = itemJSON;
            item = (Item51) itemJSON.itemData;
        }
    }

    private void selectDate() {
        // Same request as confirmClick: the first link with only the first date appended.
        item.links.get(0).params = "&date=" + selectedDate1;
        LinkManager.execute(mainActivity, null, item.links.get(0));
    }
}
