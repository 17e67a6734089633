/*
 * Draws a bar from the left edge whose final length is a value's share of a maximum, grown by an
 * accelerating animation. set() fixes the target length and colour and resets the animation; each
 * onDraw draws the current fraction and asks for another frame until 100 frames have passed, after
 * which the full bar is drawn.
 */
package rs.telenor.mymenu.view.elements;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import rs.telenor.mymenu.jsondata.elements.SliderJSON;
import rs.telenor.mymenu.util.Util;

/**
 * Base slider view
 */
public class SliderView extends View {
    private int width;
    private int barWidth;
    private Paint paint;
    private float percentage;
    private float drawPercentage;
    private AccelerateInterpolator interpolator;

    public SliderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public SliderView(Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
        interpolator = new AccelerateInterpolator();
    }

    /**
     * Public method to set SliderJSON data to the view
     *
     * @param data SliderJSON
     */
    public void set(SliderJSON data) {
        // Width is read at call time, so calling set() before layout gives 0 and an empty bar.
        width = getWidth();
        int max = Util.stringToInt(data.maxVal);
        int val = Util.stringToInt(data.val);

        if (max > 0) {
            // Integer arithmetic: width 300, val 40 and max 100 give a 120 pixel bar.
            barWidth = (width * val) / max;
        } else {
            barWidth = width;
        }

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(data.color));

        percentage = 0;
        drawPercentage = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (isInEditMode() || paint == null) {
            return;
        }

        if (percentage < 100) {
            canvas.drawRect(0, 0, barWidth * drawPercentage, getHeight(), paint);
            percentage += 1f;
            // The default accelerating curve squares the fraction, so 50 frames in the bar is at
            // 25 percent; the fraction is computed after drawing, so it lags one frame and the
            // first frame is empty.
            drawPercentage = interpolator.getInterpolation(percentage / 100);
            invalidate();
        } else {
            canvas.drawRect(0, 0, barWidth, getHeight(), paint);
        }
    }

}
