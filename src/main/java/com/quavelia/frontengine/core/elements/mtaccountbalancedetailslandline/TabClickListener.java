/*
 * Handles a click on a landline tab header. It marks the clicked tab, rebuilds the gauge stack in
 * gaugeContainer, schedules the summary text update and redraws the bars. The gauges are views
 * stacked in the container: a full background gauge first, then one animated gauge for each
 * GaugeData. It relies on the controller's binding and on the clicked view's tag, which setupTab
 * fills with the same TabData passed in as tab.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancedetailslandline;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.mtaccountbalancedetails.MTAccountBalanceGaugeView;
import com.quavelia.frontengine.core.elements.mtaccountbalancedetails.PercentAnimationListener;

import java.util.Iterator;

public final class TabClickListener implements View.OnClickListener {
    public final MTAccountBalanceDetailsLandlineController controller;
    public final TabData tab;
    /**
     * Gauge background color from the content, used for the background gauge drawn at 100 percent.
     */
    public final FEColor color;

    public TabClickListener(MTAccountBalanceDetailsLandlineController controller, TabData tab, FEColor color) {
        this.controller = controller;
        this.tab = tab;
        this.color = color;
    }

    @Override
    public final void onClick(View view) {
        // Read from the clicked view's tag, where setupTab stores the same TabData it gives this
        // listener.
        TabData data = (TabData) view.getTag();
        // Resets every header in tabsLayout, setting its title color and hiding its indicator,
        // before the clicked one is marked.
        for (int i = 0; i < this.controller.binding.tabsLayout.getChildCount(); i++) {
            ((TextView) this.controller.binding.tabsLayout.getChildAt(i).findViewById(R.id.tabTitle)).setTextColor(FEColor.resolve(this.tab.title.textInfo.color));
            this.controller.binding.tabsLayout.getChildAt(i).findViewById(R.id.view).setVisibility(View.INVISIBLE);
        }
        view.findViewById(R.id.view).setVisibility(View.VISIBLE);
        // In dark mode the indicator gets the dark border drawable; otherwise its current
        // background is kept.
        if (FEColor.isDarkMode()) {
            view.findViewById(R.id.view).setBackgroundResource(R.drawable.fe_img_tab_border_bottom_dark);
        }
        ((TextView) view.findViewById(R.id.tabTitle)).setTextColor(FEColor.resolve(this.tab.title.textInfo.color));
        // Clearing first makes each click replace the previous tab's gauges instead of adding to
        // them.
        this.controller.binding.gaugeContainer.removeAllViews();
        MTAccountBalanceGaugeView backgroundGauge = new MTAccountBalanceGaugeView(this.controller.rootLayout.getContext());
        backgroundGauge.setId(View.generateViewId());
        this.controller.binding.gaugeContainer.addView(backgroundGauge);
        ConstraintSet constraintSet = new ConstraintSet();
        // ConstraintSet sides 1 to 4 are left, right, top and bottom, and 0 is the parent id. Each
        // gauge is therefore pinned to all four container edges, so the gauges overlap, with later
        // ones drawn on top.
        constraintSet.connect(backgroundGauge.getId(), 1, 0, 1, 0);
        constraintSet.connect(backgroundGauge.getId(), 2, 0, 2, 0);
        constraintSet.connect(backgroundGauge.getId(), 3, 0, 3, 0);
        constraintSet.connect(backgroundGauge.getId(), 4, 0, 4, 0);
        constraintSet.applyTo(this.controller.binding.gaugeContainer);
        backgroundGauge.setDefaults(this.color);
        // At 1.0 the background gauge is full, and the tab's gauges animate over it.
        backgroundGauge.setPercent(1.0f);
        Iterator<GaugeData> it = data.gauges.iterator();
        while (it.hasNext()) {
            GaugeData gauge = it.next();
            MTAccountBalanceGaugeView gaugeView = new MTAccountBalanceGaugeView(this.controller.rootLayout.getContext());
            gaugeView.setId(View.generateViewId());
            this.controller.binding.gaugeContainer.addView(gaugeView);
            ConstraintSet set = new ConstraintSet();
            set.connect(gaugeView.getId(), 1, 0, 1, 0);
            set.connect(gaugeView.getId(), 2, 0, 2, 0);
            set.connect(gaugeView.getId(), 3, 0, 3, 0);
            set.connect(gaugeView.getId(), 4, 0, 4, 0);
            set.applyTo(this.controller.binding.gaugeContainer);
            // Each gauge animates from 0 to its progress over 500 ms. An empty gauges list leaves
            // only the background gauge, and a null list throws.
            ValueAnimator animator = ValueAnimator.ofFloat(0, gauge.progress);
            animator.setDuration(500);
            gaugeView.setDefaults(gauge.color);
            gaugeView.setPercent(0.0f);
            animator.start();
            animator.addUpdateListener(new PercentAnimationListener(gaugeView, 1));
        }
        TextView tv_unlimited = (TextView) this.controller.contentLayout.findViewById(R.id.unlimitedValueView);
        TextView labelText = (TextView) this.controller.contentLayout.findViewById(R.id.labelTextView);
        TextView valueText = (TextView) this.controller.contentLayout.findViewById(R.id.valueView);
        // On API 23 and lower, a global layout listener sets the summary text; on later versions,
        // a runnable is posted to gaugeContainer.
        if (Build.VERSION.SDK_INT <= 23) {
            this.controller.contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new TabLayoutListener(this.controller, data, tv_unlimited, valueText, labelText));
        } else {
            this.controller.binding.gaugeContainer.post(new BalanceDetailsUpdater(this.controller, data, tv_unlimited, valueText, labelText));
        }
        // Stores this tab's submit on the info icon, replacing the one left by the previously
        // clicked tab.
        this.controller.binding.infoIcon.setTag(R.id.submit, data.submit);
        // Bars are cleared, then bar1 and bar2 are added in that order when present, so a tab
        // shows zero, one or two bars.
        this.controller.binding.barContainer.removeAllViews();
        if (this.tab.bar1 != null) {
            this.controller.addBar(this.tab.bar1);
        }
        if (this.tab.bar2 != null) {
            this.controller.addBar(this.tab.bar2);
        }
    }
}
