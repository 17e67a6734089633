/*
 * Draws a spinning partial ring over the image while the public loading flag is true. Each draw
 * paints a 270-degree arc, moves its start angle on by 10 degrees and asks for another draw 30 ms
 * later, so the animation runs as a chain of redraws. Once loading is false, the next draw paints
 * only the image and schedules nothing, which ends the chain.
 */
package rs.telenor.mymenu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.util.Common;

/**
 * Wait indicator: while loading is true it draws a turning arc in its centre.
 */
public class WaitImage extends ImageView {
    /**
     * Read on every draw. Turning it on shows nothing until something invalidates the view,
     * because only onDraw schedules the next frame.
     */
    public boolean loading;

    private Paint paint;
    private RectF bounds = new RectF();
    /**
     * Start angle in degrees, which the modulo in onDraw keeps to 0, 10, ... 350.
     */
    private int angle;

    public WaitImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    public WaitImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public WaitImage(Context context) {
        super(context);
        initialize(context);
    }

    private void initialize(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Common.dipToPixels(context, 4));
        paint.setColor(context.getResources().getColor(R.color.telenor_blue));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!loading) return;
        // Side of the square that holds the ring: the smaller view side, capped at 40 dp. For
        // example, a 200x60 px view with the cap at 80 px gives 60.
        float size = Math.min(Math.min(getWidth(), getHeight()), Common.dipToPixels(getContext(), 40));
        // The square is centred and then inset by one stroke width on each side, so the stroke,
        // which is drawn on the arc's centre line, stays inside it.
        float left = (getWidth() - size) / 2 + paint.getStrokeWidth();
        float top = (getHeight() - size) / 2 + paint.getStrokeWidth();
        bounds.set(left, top, left + size - 2 * paint.getStrokeWidth(), top + size - 2 * paint.getStrokeWidth());
        canvas.drawArc(bounds, angle, 270, false, paint);
        angle = (angle + 10) % 360;
        // Keeps turning while shown and loading.
        postInvalidateDelayed(30);
    }
}
