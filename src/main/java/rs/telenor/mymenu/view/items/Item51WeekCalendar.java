/*
 * Draws a fixed header row of seven weekday letters over a white background. It uses the same 8 dp
 * side margin and (width - 16 dp) / 7 column width as the month grid, so each letter is centred
 * above the matching grid column.
 */
package rs.telenor.mymenu.view.items;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.Util;

public class Item51WeekCalendar extends androidx.appcompat.widget.AppCompatImageView {

    private Paint paint;
    private Paint textPaint;

    private String[] weekItems;

    private int currentMonth;
    private int currentYear;

    public Item51WeekCalendar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initialize(context);
    }

    public Item51WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize(context);
    }

    public Item51WeekCalendar(Context context) {
        super(context);

        initialize(context);
    }

    private void initialize(final Context context) {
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

            // The labels are used as they stand. Index 0 sits above grid column 0, which fillMonth
            // uses for the weekday with DAY_OF_WEEK value 1.
            weekItems = new String[7];
            weekItems[0] = "N";
            weekItems[1] = "P";
            weekItems[2] = "U";
            weekItems[3] = "S";
            weekItems[4] = "Č";
            weekItems[5] = "P";
            weekItems[6] = "S";

        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (!isInEditMode()) {
            canvas.drawRect(0,0,getWidth(),getHeight(),paint);

            int margin = (int) Common.dipToPixels(getContext(), 8);
            // Every letter is centred vertically on half the view height.
            int centerY = getHeight() / 2;

            int itemSize = (int) ((getWidth() - 2*Common.dipToPixels(getContext(), 8))/7);

            for (int i = 0; i < 7; i++) {
                Util.drawTextCentred(canvas, textPaint, weekItems[i], margin + i * itemSize + itemSize / 2, centerY);
            }
        } else {
            super.onDraw(canvas);
        }
    }
}
