/*
 * Enables drawing on a RelativeLayout and, after its normal drawing, paints a triangle whose paint
 * and shape are built lazily on the first onDraw.
 */
package rs.telenor.mymenu.view.items;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Layout that draws a small grey triangle on its left edge, pointing right
 * and vertically centred.
 */
public class Item15LayoutView extends RelativeLayout {
    private Paint paint;
    private Path path;

    public Item15LayoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Layouts skip onDraw by default; without this the triangle is never painted.
        setWillNotDraw(false);
    }

    public Item15LayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public Item15LayoutView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (paint == null) {
            paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#e5e5e5"));
        }

        if (path == null) {
            // Built once from the first canvas height and never rebuilt; a height of 60 gives
            // points (0,20), (10,30) and (0,40).
            path = new Path();
            path.moveTo(0, canvas.getHeight() / 3);
            path.lineTo(canvas.getHeight() / 6, canvas.getHeight() / 2);
            path.lineTo(0, canvas.getHeight() * 2 / 3);
            path.lineTo(0, canvas.getHeight() / 3);
        }

        // Drawn after super, so it sits above the layout's background.
        canvas.drawPath(path, paint);
    }
}
