/*
 * Fills the bottom of the view as a bar whose height is used/max of the view height, further
 * scaled by the percentage field. set computes the bar height and creates the paint, and onDraw
 * draws nothing until set has run.
 */
package rs.telenor.mymenu.view.items;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import rs.telenor.mymenu.R;

public class Item9BarView extends View {

    public int percentage;

    private Paint paint;

    public int barHeight;

    public Item9BarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Item9BarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Item9BarView(Context context) {
        super(context);
    }

    public void set(double usedSmsCount, double maxSmsCount, String text) {

        // getHeight() is read at call time, so a call before layout yields 0. A max of 0 makes the
        // double division infinite or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
        barHeight = (int) (getHeight()*usedSmsCount/maxSmsCount);

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getContext().getResources().getColor(R.color.id_9_bar));

    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (!isInEditMode() && canvas != null && paint != null)
        {
            // The bar grows upward from the bottom edge using integer arithmetic. Example: height
            // 200, used 30 and max 60 give barHeight 100; with percentage 50 the top is at 150, so
            // a 50 px bar is drawn.
            canvas.drawRect(0, getHeight() - barHeight * percentage/100, getWidth(), getHeight(), paint);
        }
    }
}
