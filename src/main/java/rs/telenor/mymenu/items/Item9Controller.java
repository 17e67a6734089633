/*
 * Renders a two-row table as a horizontal bar chart: row 0 supplies the label under each bar and
 * row 1 its numeric value. `populate` finds the largest value, turns it into a scale of five equal
 * parts for the axis labels, and adds one bar per column in reverse order. It then starts a
 * background loop that sends 51 numbered messages through the `ResponseHandler` built with this
 * controller. `handleResponse` turns each message into a growth percentage for every bar, so all
 * bars grow together over about a second. Half a second after populating, the scroll view is
 * hooked to the slider and scrolled to its far end.
 */
package rs.telenor.mymenu.items;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.LinkedList;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.drawer.Drawer;
import rs.telenor.mymenu.jsondata.elements.TableJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item9.Item9;
import rs.telenor.mymenu.response.ResponseHandler;
import rs.telenor.mymenu.response.ResponseListener;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.ExecutorManager;
import rs.telenor.mymenu.util.Logger;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.SliderLayout;
import rs.telenor.mymenu.view.items.Item9BarView;

public class Item9Controller extends ItemController implements ResponseListener {
    private RelativeLayout layout;
    private LinearLayout contentLayout;
    private TextView axisValue1, axisValue2, axisValue3, axisValue4;
    private HorizontalScrollView scrollView;
    private SliderLayout sliderLayout;

    /**
     * Carries the animation steps from the background loop to `handleResponse`.
     */
    private ResponseHandler handler = new ResponseHandler(this);
    /**
     * Bars of the current chart. They are rebuilt on each `populate` and all updated together on
     * every animation step.
     */
    private LinkedList<Item9BarView> bars = new LinkedList<>();

    private AnimationRunnable animationRunnable;
    private ItemJSON itemJSON;
    /**
     * Top of the chart scale. After `populate` it equals 5 * part, and every bar is sized against
     * it.
     */
    private double max;

    public Item9Controller(View view) {
        itemJSON = itemJSON;
        layout = (RelativeLayout) view;
        contentLayout = (LinearLayout) layout.findViewById(R.id.contentLayout);
        axisValue1 = (TextView) layout.findViewById(R.id.axisValue1);
        axisValue2 = (TextView) layout.findViewById(R.id.axisValue2);
        axisValue3 = (TextView) layout.findViewById(R.id.axisValue3);
        axisValue4 = (TextView) layout.findViewById(R.id.axisValue4);
        scrollView = (HorizontalScrollView) layout.findViewById(R.id.scrollView);
        sliderLayout = (SliderLayout) layout.findViewById(R.id.sliderLayout);
        sliderLayout.setVisibility(View.GONE);
        animationRunnable = new AnimationRunnable();
    }

    private void populate(View view, ItemJSON itemJSON) {
        Item9 item9 = (Item9) itemJSON.itemData;
        contentLayout.removeAllViews();
        // Content is already cleared at this point, so an item without table data shows an empty
        // chart.
        if (item9.table == null) return;
        if (item9.table.data == null) return;

        final TableJSON table = item9.table;
        // Row 1 of the data must hold at least `rows` entries. The first entry is read even when
        // `rows` is 0.
        int count = Util.stringToInt(table.rows);
        max = Util.stringToDouble(table.data[1][0]);
        for (int i = 0; i < count; i++) {
            double value = Util.stringToDouble(table.data[1][i]);
            if (value > max)
                max = value;
        }

        // The axis shows part, 2·part, 3·part and 4·part, and the scale top becomes 5·part. For
        // example, if `getPlotPart` returns 20, the labels read 20, 40, 60 and 80 and bars are
        // scaled against 100.
        int part = Util.getPlotPart(max, 5);
        max = 5 * part;
        axisValue1.setText(String.valueOf(part));
        axisValue2.setText(String.valueOf(2 * part));
        axisValue3.setText(String.valueOf(3 * part));
        axisValue4.setText(String.valueOf(4 * part));
        bars.clear();
        for (int i = 0; i < count; i++) {

            // Columns are added last to first. With 3 columns the order is index 2, 1, 0, so index
            // 0 ends up at the right end.
            final int index =  count - 1 - i;
            final double value = Util.stringToDouble(table.data[1][index]);
            LinearLayout barLayout = (LinearLayout) Common.inflater.inflate(R.layout.item_9_bar_layout, this.layout, false);
            final TextView valueText = (TextView) barLayout.findViewById(R.id.valueText);
            final Item9BarView barView = (Item9BarView) barLayout.findViewById(R.id.barView);
            valueText.setText(table.data[0][index]);
            contentLayout.addView(barLayout);
            // Sizing the bar is deferred to a later pass of the UI thread, after the row has been
            // added. It reads the `max` field at that time.
            barLayout.post(new Runnable() {
                @Override
                public void run() {
                    // Every bar takes its colour from the first column style.
                    barView.set(value, max, table.colStyles.get(0).color);
                }
            });
            bars.add(barView);
        }
        // The flag is set here, before the runnable runs, so a second `populate` that arrives
        // quickly does not queue a second loop. If a loop is already running, the new bars join it
        // partway through.
        if (!animationRunnable.running) {
            animationRunnable.running = true;
            ExecutorManager.execute(animationRunnable);
        }
        // The 500 ms delay gives the content time to be laid out, so its width is known. Scrolling
        // to that width reaches the right end, where column 0 is.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                sliderLayout.setScrollView(scrollView, Drawer.current, R.color.id_9_bar);
                // `ObjectAnimator` only exists from Honeycomb on; older devices fall back to
                // `smoothScrollTo`.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    ObjectAnimator.ofInt(scrollView, "scrollX", contentLayout.getWidth()).setDuration(800).start();
                }
                else {
                    scrollView.smoothScrollTo(contentLayout.getWidth(), 0);
                }
            }
        }, 500);
    }

    @Override
    public void initialize(View view, ItemJSON itemJSON) {
        // Rebuilds the chart only when the recycled row receives a different item.
        if (!itemJSON.equals(this.itemJSON)) {
            populate(view, itemJSON);
            this.itemJSON = itemJSON;
        }
    }

    /**
     * Runs on the executor thread. It sends steps 0 to 50 with a 20 ms pause between them, about
     * one second in total.
     */
    private class AnimationRunnable implements Runnable {
        /**
         * Written on the executor thread and read on the UI thread in `populate`, which is why it
         * is `volatile`.
         */
        public volatile boolean running;

        @Override
        public void run() {
            running = true;
            for (int i = 0; i <= 50; i++) {
                handler.sendEmptyMessage(i);
                try {
                    Thread.sleep(20);
                } catch (Exception e) {
                    Logger.e(e);
                }
            }
            running = false;
        }
    }

    @Override
    public void handleResponse(Message msg) {
        // Step `what` maps to 2 * `what` percent, so steps 0..50 cover 0 to 100 percent in
        // increments of 2.
        for (Item9BarView view : bars) {
            view.percentage = 2 * msg.what;
            view.invalidate();
        }
    }
}
