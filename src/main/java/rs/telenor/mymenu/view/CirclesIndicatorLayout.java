/*
 * Draws a row of page dots itself rather than through children: onDraw reads selectedPage and
 * totalPages, so the row changes only when those fields are set and the view is redrawn.
 */
package rs.telenor.mymenu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.util.Common;

/**
 * Page indicator: one circle per page in a centred row, the selected page's circle filled.
 * Callers set the fields and call invalidate.
 */
public class CirclesIndicatorLayout extends RelativeLayout {
    public int selectedPage;
    public int totalPages;

    private Paint paint;

    public CirclesIndicatorLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    public CirclesIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public CirclesIndicatorLayout(Context context) {
        super(context);
        initialize(context);
    }

    private void initialize(Context context) {
        // A RelativeLayout skips onDraw by default; without this no dots would show.
        setWillNotDraw(false);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(R.color.white));
        // The stroke width only matters for the outlined, unselected circles.
        paint.setStrokeWidth(Common.dipToPixels(context, 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Common.dipToPixels(getContext(), 4);
        // Centres are four radii apart, leaving a gap of one diameter. Example: radius 4 px, width
        // 200 and 5 pages give step 16 and a first centre of (200 - 64) / 2 = 68, with the last at
        // 132.
        float step = radius * 4;
        float x = (getWidth() - step * (totalPages - 1)) / 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < totalPages; i++) {
            paint.setStyle(i == selectedPage ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x + i * step, y, radius, paint);
        }
    }
}
