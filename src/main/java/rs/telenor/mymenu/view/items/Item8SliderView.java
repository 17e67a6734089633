/*
 * Page indicator and swipe strip for a ViewFlipper. setTotal stores the flipper and the page count
 * and creates the paint, and onDraw draws nothing until it has run. Horizontal drags on the strip
 * flip pages in steps of 48 dp. onDraw draws one dot per page and highlights the one at index
 * current, which the caller keeps in step through setCurrent because flips here do not update it.
 */
package rs.telenor.mymenu.view.items;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ViewFlipper;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.util.Common;

public class Item8SliderView extends View {

	/**
	 * Index of the highlighted dot; only setCurrent or direct field access changes it.
	 */
	public int current;
    public int total;

    private Paint paint;

    /**
     * Anchor X of the drag, reset at each flip so that a long drag can flip several pages.
     */
    public float x;
    public float distance;
    public int radius;
    public int margin;

    public int visible;
    public int start;

    public ViewFlipper viewFlipper;

	public Item8SliderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Item8SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Item8SliderView(Context context) {
        super(context);
    }

    /**
     * Sizes are converted from dp here, so they follow the screen density.
     */
    public void setTotal(int total, ViewFlipper viewFlipper) {
        this.viewFlipper = viewFlipper;

        this.total = total;

        this.distance = Common.dipToPixels(getContext(), 48);
        this.radius = (int) Common.dipToPixels(getContext(), 6);
        this.margin = (int) Common.dipToPixels(getContext(), 10);

        paint = new Paint();
        paint.setStrokeWidth(Common.dipToPixels(getContext(), 5));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getContext().getResources().getColor(R.color.telenor_blue));
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!isInEditMode())
        {
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {
                // Stops the parent from intercepting the gesture, so a scrolling container does
                // not take the horizontal drag; ACTION_UP and ACTION_CANCEL release it.
                getParent().requestDisallowInterceptTouchEvent(true);
                x = event.getX();
                invalidate();
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE)
            {
                getParent().requestDisallowInterceptTouchEvent(true);
                // Dragging right by more than distance shows the previous page, and dragging left
                // shows the next. Example at density 3 (distance 144 px): starting at 100, moving
                // to 250 flips back once and re-anchors at 250.
                if (event.getX() - x > distance)
                {
                    x = event.getX();
                    viewFlipper.showPrevious();
                }
                else if (x - event.getX() > distance)
                {
                    x = event.getX();
                    viewFlipper.showNext();
                }
                invalidate();
            }

            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
            }

            if (event.getAction() == MotionEvent.ACTION_CANCEL)
            {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }

        // All events are consumed so that the move and up events keep arriving.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (!isInEditMode() && canvas != null && paint != null)
        {
            for (int i = 0; i < total; i++) {
                if (i == current) {
                    paint.setColor(getContext().getResources().getColor(R.color.telenor_blue));
                } else {
                    paint.setColor(getContext().getResources().getColor(R.color.text));
                }

                // Centres the row of dots. Example at density 3 (radius 18, margin 30) with width
                // 1080 and total 3: the row is 108 + 60 = 168 wide, start is 456, and the dot
                // centres are 474, 540 and 606.
                start = (getWidth()-(radius*2*total+margin*(total-1)))/2;

                float cx = start + radius + i*2*radius+margin*i;
                // The dots sit one radius above the bottom edge.
                float cy = getHeight()-radius*2;
                canvas.drawCircle(cx, cy, radius, paint);
            }
        }
    }
}
