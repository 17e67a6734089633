/*
 * Keeps a row of tab views in step with a ViewPager. setViewPager builds one tab per adapter page
 * and installs an internal page listener; that listener moves the indicator, recolours the tabs
 * and scrolls the row, then passes each event on to the listener given through
 * setOnPageChangeListener. setCustomTabView must be called first, because each tab is inflated
 * from its layout and text view ids. onDraw draws the indicator line only when a TabColorizer is
 * set.
 */
package rs.telenor.mymenu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.drawer.Drawer;
import rs.telenor.mymenu.util.Common;

/**
 * Scrolling row of tabs, one per page of a ViewPager, titled from the adapter's page titles. The
 * selected tab takes MainActivity.selectedTabColor and an indicator line under it; a tap selects
 * the page. Ad-hoc sheets of the current drawer get a close button.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Gives the indicator line colour for the selected page; the tab backgrounds use
     * MainActivity.selectedTabColor instead.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    private LinearLayout tabStrip;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private TabColorizer tabColorizer;
    private int tabViewLayoutId;
    private int tabViewTextViewId;
    /**
     * The page the pager is on or leaving; selectionOffset is how far it has moved toward the next
     * page, from 0 up to just below 1.
     */
    private int selectedPosition;
    private float selectionOffset;
    private Paint indicatorPaint;

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public SlidingTabLayout(Context context) {
        super(context);
        initialize(context);
    }

    private void initialize(Context context) {
        setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the strip to the full width when the tabs are narrower than the
        // view, and setWillNotDraw(false) lets onDraw draw the indicator.
        setFillViewport(true);
        setWillNotDraw(false);
        tabStrip = new LinearLayout(context);
        // The strip is the single child a HorizontalScrollView allows, and every tab goes inside
        // it.
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint = new Paint();
        indicatorPaint.setStyle(Paint.Style.FILL);
    }

    public void setCustomTabView(int layoutResId, int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        this.tabColorizer = tabColorizer;
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        // The old tabs are removed first, so a second call rebuilds the row instead of adding to
        // it; a null pager leaves the row empty.
        tabStrip.removeAllViews();
        this.viewPager = viewPager;
        if (viewPager != null) {
            // This takes the pager's single page listener slot, so an outside listener must be set
            // through this class for it to be called.
            viewPager.setOnPageChangeListener(new InternalViewPagerListener());
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        final PagerAdapter adapter = viewPager.getAdapter();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The pager must already have an adapter, and each inflated tab must contain a TextView
        // with tabViewTextViewId.
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = inflater.inflate(tabViewLayoutId, tabStrip, false);
            TextView tabTitleView = (TextView) tabView.findViewById(tabViewTextViewId);
            tabTitleView.setText(adapter.getPageTitle(i));
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            View closeView = tabView.findViewById(R.id.closeImage);
            // The close button shows only when the tab layout has one and the current drawer
            // reports that page as ad-hoc.
            if (closeView != null && Drawer.current != null && Drawer.current.isAdhoc(i)) {
                closeView.setVisibility(View.VISIBLE);
                closeView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Drawer.current.closeAdhocList(position);
                    }
                });
            }
            tabStrip.addView(tabView);
        }
        // Starts the highlight on the pager's current page, since no page event has fired yet.
        selectedPosition = viewPager.getCurrentItem();
        colorTabs();
    }

    /**
     * Only the selected tab gets a background colour; every other tab has its background removed.
     */
    private void colorTabs() {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            if (i == selectedPosition) {
                tabView.setBackgroundColor(MainActivity.selectedTabColor);
            } else {
                tabView.setBackground(null);
            }
        }
    }

    private void scrollToTab(int position, float offset) {
        View selectedChild = tabStrip.getChildAt(position);
        if (selectedChild != null) {
            // Centres the tab, moved on by offset times its width. Example: a tab at left 300 with
            // width 100 in a view 400 wide, at offset 0, gives scrollTo(300 - 150) = 150, which
            // places the tab from 150 to 250 on screen.
            int targetScrollX = selectedChild.getLeft() + (int) (offset * selectedChild.getWidth());
            scrollTo(targetScrollX - (getWidth() - selectedChild.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View selectedTab = tabStrip.getChildAt(selectedPosition);
        if (selectedTab == null || tabColorizer == null) return;
        float left = selectedTab.getLeft();
        float right = selectedTab.getRight();
        View nextTab = tabStrip.getChildAt(selectedPosition + 1);
        // During a swipe the line slides from the selected tab toward the next one. Example: a tab
        // from 0 to 100, a next tab from 100 to 250 and an offset of 0.4 give a line from 40 to
        // 160.
        if (selectionOffset > 0f && nextTab != null) {
            left = left + selectionOffset * (nextTab.getLeft() - left);
            right = right + selectionOffset * (nextTab.getRight() - right);
        }
        indicatorPaint.setColor(tabColorizer.getIndicatorColor(selectedPosition));
        float thickness = Common.dipToPixels(getContext(), 3);
        canvas.drawRect(left, getHeight() - thickness, right, getHeight(), indicatorPaint);
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Moves the line and the scroll position on every swipe step but leaves the tab
            // backgrounds alone; those change only in onPageSelected.
            selectedPosition = position;
            selectionOffset = positionOffset;
            scrollToTab(position, positionOffset);
            invalidate();
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            // Resetting the offset puts the line squarely under the selected tab even when no
            // scroll event follows.
            selectionOffset = 0f;
            colorTabs();
            scrollToTab(position, 0);
            invalidate();
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }
}
