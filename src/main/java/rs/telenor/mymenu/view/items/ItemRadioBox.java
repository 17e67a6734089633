/*
 * A LinearLayout that outlines itself with a 1 dp stroked rectangle and draws vertical separator
 * lines that split its width evenly by child count. The paint is set up once at construction, and
 * the outline rectangle is sized on the first draw and then reused.
 */
package rs.telenor.mymenu.view.items;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.util.Common;

public class ItemRadioBox extends LinearLayout {

    private Paint paint;

    private RectF rect;

    private float radius;

    public ItemRadioBox(Context context) {
        super(context);
        initialize();
    }

    public ItemRadioBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ItemRadioBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
        paint = new Paint();
        // ViewGroups skip onDraw by default; without this call neither the outline nor the
        // separators would appear.
        setWillNotDraw(false);

        paint.setAntiAlias(true);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getContext().getResources().getColor(R.color.new_button));
        paint.setStrokeWidth(Common.dipToPixels(getContext(), 1));

        // A radius of 0 dp gives square corners to drawRoundRect.
        radius = Common.dipToPixels(getContext(), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The rectangle takes the size from the first draw and is kept afterwards.
        if (rect == null) {
            rect = new RectF();
            rect.top = 0;
            rect.bottom = getHeight();
            rect.left = 0;
            rect.right = getWidth();
        }

        canvas.drawRoundRect(rect, radius, radius, paint);

        // The count is held as a float so that the width division below keeps its fraction.
        float count = getChildCount();

        // Vertical separators between the children
        if (count > 1) {

            // Example: width 300 with 3 children draws lines at x = 100 and x = 200.
            float leftBorder = getWidth() / count;

            for (int i = 0; i < count - 1; i++) {
                canvas.drawLine(leftBorder + i * leftBorder, 0, leftBorder + i * leftBorder, getHeight(), paint);
            }
        }
    }
}
