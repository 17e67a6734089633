/*
 * Draws a circle centred in the view with a text value at its middle: filled with white text while
 * the view is selected, otherwise outlined with the text in the circle colour. set() supplies the
 * text and a colour resource. One Paint serves both the circle and the unselected text, so onDraw
 * switches its style and stroke width on each pass.
 */
package rs.telenor.mymenu.view.items;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.CustomFonts;
import rs.telenor.mymenu.util.Util;

/**
 * Centred circle view
 */
public class Item12CircleView extends View {
    private Paint paint;
    private Paint textPaint;
    private float stroke;
    public int barHeight;
    public int percentage;
    private String value;

    public Item12CircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public Item12CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public Item12CircleView(Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
        paint = new Paint();
        paint.setAntiAlias(true);
        textPaint = new Paint();

        // The default stroke width is kept so onDraw can restore it after drawing the thicker
        // outline.
        stroke = paint.getStrokeWidth();

        textPaint.setAntiAlias(true);
        textPaint.setColor(getContext().getResources().getColor(R.color.text_white));
        textPaint.setTypeface(CustomFonts.getByName("r"));
        textPaint.setTextSize(Common.dipToPixels(getContext(), 15));

        paint.setTextSize(Common.dipToPixels(getContext(), 15));
        paint.setTypeface(CustomFonts.getByName("l"));
    }

    public void set(String value, int colorId) {
        this.value = value;
        // colorId is a colour resource id, resolved here; an unknown id makes Resources throw.
        paint.setColor(getContext().getResources().getColor(colorId));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (canvas == null || paint == null) {
            return;
        }

        if (isSelected()) {
            paint.setStyle(Paint.Style.FILL);
            // The radius comes from width alone: a 100 px wide view with a 10 px inset from the 5
            // dip margin gives 50 minus 10, so 40 px.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, (getWidth() / 2) - Common.dipToPixels(getContext(), 5), paint);
            Util.drawTextCentred(canvas, textPaint, value, getWidth() / 2, getHeight() / 2);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Common.dipToPixels(getContext(), 1.5f));
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, (getWidth() / 2) - Common.dipToPixels(getContext(), 5), paint);
            paint.setStrokeWidth(stroke);
            // The text is drawn with the stroke style still set, at the restored stroke width.
            Util.drawTextCentred(canvas, paint, value, getWidth() / 2, getHeight() / 2);
        }
    }

}
