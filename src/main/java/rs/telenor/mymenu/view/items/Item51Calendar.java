/*
 * Draws a month grid of day numbers and lets the user pick a start day and an end day by tapping,
 * marking them with circles joined by a band. fillMonth fills the 6×7 calendarItems table of day
 * strings. onDraw and the touch handler both read that table using the same margin, offset and
 * cell-size arithmetic, so a tapped point maps to the cell drawn there. changeMonth moves between
 * months inside the min/max bounds and refills the table. Taps drive a three-state selection in
 * currentSelection and write formatted dates into four text views. setFields must run before any
 * tap, clear or month change, and setMinMax before changeMonth, since those calls dereference what
 * they store.
 */
package rs.telenor.mymenu.view.items;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.CustomTextView;

public class Item51Calendar extends androidx.appcompat.widget.AppCompatImageView  {

    private Paint paint;
    private Paint textPaint;

    /**
     * Largest movement, in raw pixels and not dp, allowed on each axis between ACTION_DOWN and
     * ACTION_UP for the touch to count as a tap.
     */
    private int CLICK_ACTION_THRESHOLD = 200;
    private float startX;
    private float startY;

    /**
     * Row-major grid of 6 weeks by 7 columns, where an empty string marks a cell outside the
     * month. Because days run left to right and then down, the index y*7+x grows with the day
     * number, so comparing indexes orders two selected days.
     */
    private String[][] calendarItems;
    /**
     * Zero-based month as used by java.util.Calendar; with currentYear it names the month shown in
     * calendarItems.
     */
    private int currentMonth;
    private int currentYear;

    /**
     * Bounds checked by changeMonth; they stay null until setMinMax is called.
     */
    private Calendar min;
    private Calendar max;

    /**
     * Grid column and row of the start day (X1/Y1) and end day (X2/Y2); -1 means nothing is
     * selected.
     */
    private int selectedX1 = -1;
    private int selectedY1 = -1;
    private int selectedX2 = -1;
    private int selectedY2 = -1;
    /**
     * 0 = nothing picked, 1 = start picked, 2 = start and end picked.
     */
    private int currentSelection = 0;

    /**
     * Supplied by setFields: monthText shows the month and year, d11Text/d12Text show the start
     * day and its weekday, and d21Text/d22Text show the same for the end day.
     */
    private CustomTextView monthText;
    private CustomTextView d11Text;
    private CustomTextView d12Text;
    private CustomTextView d21Text;
    private CustomTextView d22Text;

    public Item51Calendar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initialize(context);
    }

    public Item51Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize(context);
    }

    public Item51Calendar(Context context) {
        super(context);

        initialize(context);
    }

    private void initialize(final Context context) {

        // In the layout editor preview no paints, grid or listener are created, and onDraw falls
        // back to the image view's own drawing.
        if (!isInEditMode()) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(context.getResources().getColor(R.color.white));

            textPaint = new Paint();
            textPaint.setAntiAlias(true);
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setColor(context.getResources().getColor(R.color.widget_text));
            textPaint.setTextSize(Common.dipToPixels(getContext(), 14));

            // Only allocated here; the cells are filled when setFields calls fillMonth.
            calendarItems = new String[6][7];

            Calendar calendar = Calendar.getInstance();
            currentMonth = calendar.get(Calendar.MONTH);
            currentYear = calendar.get(Calendar.YEAR);

            setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    switch (event.getAction())
                    {
                        case MotionEvent.ACTION_DOWN:
                        {
                            // The down position is kept so ACTION_UP can tell a tap from a drag.
                            startX = event.getX();
                            startY = event.getY();
                            break;
                        }
                        // Only a tap on a non-empty cell changes the selection. The cell comes
                        // from the same margin, offset and square cell size that onDraw uses.
                        case MotionEvent.ACTION_UP:
                        {
                            float endX = event.getX();
                            float endY = event.getY();
                            if (isAClick(startX, endX, startY, endY)) {

                                int margin = (int) Common.dipToPixels(getContext(), 8);
                                int offset = (int) Common.dipToPixels(getContext(), 8);
                                int itemSize = (int) ((getWidth() - 2*Common.dipToPixels(getContext(), 8))/7);

                                // Example with width 1080 px at density 3: margin is 24 and
                                // itemSize is (1080-48)/7 = 147 after truncation. A tap at endX
                                // 200 gives floor(176/147) = 1, which is column 1.
                                int x = (int) Math.floor((endX - margin) / itemSize);
                                int y = (int) Math.floor((endY - offset) / itemSize);

                                // Taps in the margins or past the grid fall outside 0..6 and 0..5
                                // and are ignored. Blank cells are also skipped, which keeps
                                // Integer.valueOf from receiving an empty string.
                                if (x >= 0 && x < 7 && y >= 0 && y < 6 && !TextUtils.isEmpty(calendarItems[y][x])) {

                                    if (currentSelection == 0) {

                                        selectedX1 = x;
                                        selectedY1 = y;

                                        // The date is built from the shown month and year plus the
                                        // tapped day, and then formatted with the default locale.
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.set(Calendar.YEAR, currentYear);
                                        calendar.set(Calendar.MONTH, currentMonth);
                                        calendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(calendarItems[selectedY1][selectedX1]));

                                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMMM");
                                        d11Text.setText(sdf1.format(calendar.getTime()));

                                        SimpleDateFormat sdf2 = new SimpleDateFormat("EEEE");
                                        d12Text.setText(sdf2.format(calendar.getTime()));

                                        currentSelection++;

                                        invalidate();

                                    } else if (currentSelection == 1) {

                                        // A later cell becomes the end day. For example, a start
                                        // at (x=3, y=0) has index 3, and a tap at (x=2, y=1) has
                                        // index 9, which is greater than 3. A tap on or before the
                                        // start goes to the else branch.
                                        if ( (y*7+x) > (selectedY1*7+selectedX1) ) {
                                            selectedX2 = x;
                                            selectedY2 = y;

                                            Calendar calendar = Calendar.getInstance();
                                            calendar.set(Calendar.YEAR, currentYear);
                                            calendar.set(Calendar.MONTH, currentMonth);
                                            calendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(calendarItems[selectedY2][selectedX2]));

                                            SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMMM");
                                            d21Text.setText(sdf1.format(calendar.getTime()));

                                            SimpleDateFormat sdf2 = new SimpleDateFormat("EEEE");
                                            d22Text.setText(sdf2.format(calendar.getTime()));

                                            currentSelection++;

                                            invalidate();

                                        } else {

                                            // The start moves to the tapped cell and the state
                                            // stays at 1, so the next later tap still sets the
                                            // end.
                                            selectedX1 = x;
                                            selectedY1 = y;

                                            Calendar calendar = Calendar.getInstance();
                                            calendar.set(Calendar.YEAR, currentYear);
                                            calendar.set(Calendar.MONTH, currentMonth);
                                            calendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(calendarItems[selectedY1][selectedX1]));

                                            SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMMM");
                                            d11Text.setText(sdf1.format(calendar.getTime()));

                                            SimpleDateFormat sdf2 = new SimpleDateFormat("EEEE");
                                            d12Text.setText(sdf2.format(calendar.getTime()));

                                            invalidate();
                                        }
                                    } else if (currentSelection == 2) {

                                        // A tap after a full range starts a new range: the tapped
                                        // cell becomes the start, the end is cleared with its
                                        // labels reset, and the state returns to 1.
                                        selectedX1 = x;
                                        selectedY1 = y;

                                        selectedX2 = selectedY2 = -1;

                                        d21Text.setText("Krajnji");
                                        d22Text.setText("datum");

                                        Calendar calendar = Calendar.getInstance();
                                        calendar.set(Calendar.YEAR, currentYear);
                                        calendar.set(Calendar.MONTH, currentMonth);
                                        calendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(calendarItems[selectedY1][selectedX1]));

                                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMMM");
                                        d11Text.setText(sdf1.format(calendar.getTime()));

                                        SimpleDateFormat sdf2 = new SimpleDateFormat("EEEE");
                                        d12Text.setText(sdf2.format(calendar.getTime()));

                                        currentSelection = 1;

                                        invalidate();
                                    }
                                }
                            }
                        }
                    }
                    // Returning true for every event is what makes the view receive ACTION_UP
                    // after ACTION_DOWN.
                    return true;
                }
            });
        }
    }

    private boolean isAClick(float startX, float endX, float startY, float endY) {
        float differenceX = Math.abs(startX - endX);
        float differenceY = Math.abs(startY - endY);
        // The limit is inclusive: a movement of exactly 200 px on an axis still counts as a tap.
        return !(differenceX > CLICK_ACTION_THRESHOLD || differenceY > CLICK_ACTION_THRESHOLD);
    }

    /**
     * Resets both picks and the state, rewrites the four labels with the placeholder texts as they
     * stand, and redraws. fillMonth calls it, so changing month drops any selection.
     */
    public void clear() {

        selectedX1 = -1;
        selectedY1 = -1;
        selectedX2 = -1;
        selectedY2 = -1;
        currentSelection = 0;

        d11Text.setText("Početni");
        d12Text.setText("datum");
        d21Text.setText("Krajnji");
        d22Text.setText("datum");

        invalidate();
    }

    /**
     * With 42 cells, even the longest layout fits. A 31-day month whose 1st falls in column 6 puts
     * day 1 in row 0 and days 2..31 in rows 1–5, which hold 35 cells.
     */
    private void fillMonth(int month, int year) {

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        int day = 1;
        // DAY_OF_WEEK runs from 1 (SUNDAY) to 7, so column 0 holds the weekday with value 1.
        int cday = calendar.get(Calendar.DAY_OF_WEEK);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // First row starts at the weekday of the 1st; remaining cells after the last day stay empty
        for (int y = 0; y < 6; y++) {
            for (int x = 0; x < 7; x++) {
                if (y == 0) {
                    // Example: cday 4 leaves columns 0–2 blank and puts days 1–4 in columns 3–6.
                    if (x+1 >= cday) {
                        calendarItems[y][x] = String.valueOf(day++);
                    } else {
                        calendarItems[y][x] = "";
                    }
                } else {
                    // Row 0 needs no check against max, because it holds at most 7 days and every
                    // month has at least 28.
                    if (day <= max) {
                        calendarItems[y][x] = String.valueOf(day++);
                    } else {
                        calendarItems[y][x] = "";
                    }
                }
            }
        }

        clear();

        SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy");
        monthText.setText(sdf.format(calendar.getTime()));
    }

    public void changeMonth(int offset) {

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, currentMonth);
        calendar.set(Calendar.YEAR, currentYear);
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        // Calendar.add rolls the year over, so month 11 with offset 1 becomes month 0 of the next
        // year, and month 0 with offset -1 becomes month 11 of the previous year.
        calendar.add(Calendar.MONTH, offset);

        // A month passes when it lies in a later year than min (or in min's year, not before min's
        // month) and lies in an earlier year than max (or in max's year, before max's month).
        // Within max's year, max's own month does not pass.
        if ((calendar.get(Calendar.YEAR) > min.get(Calendar.YEAR) || (calendar.get(Calendar.YEAR) == min.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) >= min.get(Calendar.MONTH))) &&
            (calendar.get(Calendar.YEAR) < max.get(Calendar.YEAR) || (calendar.get(Calendar.YEAR) == max.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) < max.get(Calendar.MONTH)))) {
            // A month outside the bounds changes nothing, so the grid and selection stay as they
            // were.
            currentMonth = calendar.get(Calendar.MONTH);
            currentYear = calendar.get(Calendar.YEAR);

            fillMonth(currentMonth, currentYear);
            invalidate();
        }
    }

    /**
     * The five views are stored for later writes, and the current month is then filled in for the
     * first time.
     */
    public void setFields(CustomTextView monthText, CustomTextView d11Text, CustomTextView d12Text,
                          CustomTextView d21Text, CustomTextView d22Text) {

        this.monthText = monthText;

        this.d11Text = d11Text;
        this.d12Text = d12Text;

        this.d21Text = d21Text;
        this.d22Text = d22Text;

        fillMonth(currentMonth, currentYear);
        invalidate();
    }

    public void setMinMax(Calendar min, Calendar max) {
        this.min = min;
        this.max = max;
    }

    public int getCurrentMonth() {
        return currentMonth;
    }

    public int getCurrentYear() {
        return currentYear;
    }

    /**
     * Returns the day-of-month number in the start cell, or -1 while no start is selected;
     * getSecondDay does the same for the end cell.
     */
    public int getFirstDay() {
        if (selectedX1 == -1 || selectedY1 == -1) {
            return -1;
        } else {
            return Integer.parseInt(calendarItems[selectedY1][selectedX1]);
        }
    }

    public int getSecondDay() {
        if (selectedX2 == -1 || selectedY2 == -1) {
            return -1;
        } else {
            return Integer.parseInt(calendarItems[selectedY2][selectedX2]);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (!isInEditMode()) {
            paint.setColor(getResources().getColor(R.color.white));
            canvas.drawRect(0,0,getWidth(),getHeight(),paint);

            int margin = (int) Common.dipToPixels(getContext(), 8);
            int offset = (int) Common.dipToPixels(getContext(), 8);

            // This is the same cell-size formula as the touch handler; changing one without the
            // other makes taps land on the wrong cell.
            int itemSize = (int) ((getWidth() - 2*Common.dipToPixels(getContext(), 8))/7);

            paint.setColor(getResources().getColor(R.color.new_button));
            // Each circle has a radius of itemSize/2 - itemSize/10, so its diameter of about 0.8
            // of a cell matches the band height drawn below.
            if (selectedX1 != -1 && selectedY1 != -1 && selectedX2 != -1 && selectedY2 != -1) {
                canvas.drawCircle(margin + selectedX1 * itemSize + itemSize / 2, offset + selectedY1 * itemSize + itemSize / 2, itemSize / 2 - itemSize / 10, paint);
                canvas.drawCircle(margin + selectedX2 * itemSize + itemSize / 2, offset + selectedY2 * itemSize + itemSize / 2, itemSize / 2 - itemSize / 10, paint);
                textPaint.setColor(getResources().getColor(R.color.white));
            } else if (selectedX1 != -1 && selectedY1 != -1) {
                canvas.drawCircle(margin + selectedX1 * itemSize + itemSize / 2, offset + selectedY1 * itemSize + itemSize / 2, itemSize / 2 - itemSize / 10, paint);
            }

            for (int y = 0; y < 6; y++) {
                for (int x = 0; x < 7; x++) {

                    if (selectedX1 != -1 && selectedY1 != -1 && selectedX2 != -1 && selectedY2 != -1) {

                        // A cell belongs to the range when its row-major index lies between the
                        // start and end indexes inclusive, so the band wraps across rows.
                        if (y * 7 + x >= selectedY1 * 7 + selectedX1 && y * 7 + x <= selectedY2 * 7 + selectedX2) {

                            // Range band: half-cells at both ends so it joins the selection circles
                            if (y == selectedY1 && x == selectedX1) {
                                // The start cell gets only its right half and the end cell only
                                // its left half, so the band ends at the circle centres. The +1 px
                                // overlaps the next cell to avoid a visible seam.
                                canvas.drawRect(margin + selectedX1 * itemSize + itemSize / 2, offset + selectedY1 * itemSize + itemSize / 10, margin + selectedX1 * itemSize + itemSize / 2 + itemSize / 2 + 1, offset + selectedY1 * itemSize + itemSize / 10 + itemSize - itemSize / 5, paint);
                            } else if (y == selectedY2 && x == selectedX2) {
                                canvas.drawRect(margin + selectedX2 * itemSize, offset + selectedY2 * itemSize + itemSize / 10, margin + selectedX2 * itemSize + itemSize / 2, offset + selectedY2 * itemSize + itemSize / 10 + itemSize - itemSize / 5, paint);
                            } else {
                                canvas.drawRect(margin + x * itemSize, offset + y * itemSize + itemSize / 10, margin + x * itemSize + itemSize, offset + y * itemSize + itemSize / 10 + itemSize - itemSize / 5, paint);
                            }

                            textPaint.setColor(getResources().getColor(R.color.white));
                        } else {
                            textPaint.setColor(getResources().getColor(R.color.widget_text));
                        }
                    } else if (selectedX1 == x && selectedY1 == y) {
                        textPaint.setColor(getResources().getColor(R.color.white));
                    } else {
                        textPaint.setColor(getResources().getColor(R.color.widget_text));
                    }

                    // The text is drawn after any band in the same cell so it stays on top. Blank
                    // cells draw an empty string.
                    Util.drawTextCentred(canvas, textPaint, calendarItems[y][x], margin + x * itemSize + itemSize / 2, offset + y * itemSize + itemSize / 2);
                }
            }
        } else {
            super.onDraw(canvas);
        }
    }
}
