/*
 * Draws its own scroll indicator for the HorizontalScrollView passed to setScrollView, reading the
 * row's scroll position and sizes on each draw. The row's scroll listener redraws it, and a touch
 * on the slider calls scrollTo on the row, which fires that listener in turn. Until setScrollView
 * is called, the thumb fills the whole width and touches go to RelativeLayout.
 */
package rs.telenor.mymenu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.drawer.Drawer;

/**
 * Scroll bar under a horizontal scroll row: a thin track with a thumb that follows the row's
 * scroll position. Dragging the thumb scrolls the row; while dragging, the drawer's sheet pager
 * does not take the touch.
 */
public class SliderLayout extends RelativeLayout {
    private HorizontalScrollView scrollView;
    private Drawer drawer;
    private Paint trackPaint;
    private Paint thumbPaint;

    public SliderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public SliderLayout(Context context) {
        super(context);
        initialize(context);
    }

    private void initialize(Context context) {
        // Needed so that onDraw runs at all.
        setWillNotDraw(false);
        trackPaint = new Paint();
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setColor(context.getResources().getColor(R.color.separator_gray));
        thumbPaint = new Paint();
        thumbPaint.setStyle(Paint.Style.FILL);
    }

    public void setScrollView(HorizontalScrollView scrollView, Drawer drawer, int colorRes) {
        this.scrollView = scrollView;
        this.drawer = drawer;
        thumbPaint.setColor(getResources().getColor(colorRes));
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                invalidate();
            }
        });
        invalidate();
    }

    /**
     * Puts the thumb at the start, where the row is scrolled back to.
     */
    public void setStart() {
        if (scrollView != null) scrollView.scrollTo(0, 0);
        invalidate();
    }

    /**
     * How far the row can scroll: the content width minus the viewport width, never below zero.
     * Example: content 1000 and viewport 400 give 600.
     */
    private int getRange() {
        if (scrollView == null || scrollView.getChildCount() == 0) return 0;
        return Math.max(0, scrollView.getChildAt(0).getWidth() - scrollView.getWidth());
    }

    /**
     * The thumb is as wide as the visible share of the content. Example: a slider of 200 with a
     * viewport of 400 out of 1000 gives 80. With no content width the thumb spans the whole
     * slider.
     */
    private float getThumbWidth() {
        if (scrollView == null || scrollView.getChildCount() == 0 || scrollView.getChildAt(0).getWidth() == 0) return getWidth();
        return Math.min(getWidth(), (float) getWidth() * scrollView.getWidth() / scrollView.getChildAt(0).getWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, getHeight() / 3f, getWidth(), getHeight() * 2 / 3f, trackPaint);
        int range = getRange();
        float thumbWidth = getThumbWidth();
        // Example: range 600, scrollX 300 and a thumb of 80 on a 200 slider give left = (200 - 80)
        // * 300 / 600 = 60.
        float left = range > 0 ? (getWidth() - thumbWidth) * scrollView.getScrollX() / range : 0;
        canvas.drawRect(left, 0, left + thumbWidth, getHeight(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With nothing to scroll the touch is not taken. This also keeps the division below from
        // reaching zero, because only a positive range makes the thumb narrower than the slider.
        if (scrollView == null || getRange() == 0) return super.onTouchEvent(event);
        if (drawer != null && drawer.sheetViewPager != null) {
            // Down and move stop the drawer's pager from taking over the gesture; up or cancel
            // hands the touch back to it.
            boolean dragging = event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL;
            drawer.sheetViewPager.requestDisallowInterceptTouchEvent(dragging);
        }
        float thumbWidth = getThumbWidth();
        // The touch point becomes the thumb's centre. Example: a touch at 100 with a thumb of 80
        // on a 200 slider gives (100 - 40) / 120 = 0.5, so the row scrolls to half its range.
        float fraction = (event.getX() - thumbWidth / 2) / (getWidth() - thumbWidth);
        fraction = Math.max(0, Math.min(1, fraction));
        scrollView.scrollTo((int) (fraction * getRange()), 0);
        return true;
    }
}
