/*
 * Handles a tab click for the account balance element. It highlights the clicked tab, clears
 * gaugeContainer and rebuilds it with a full back ring plus one animated ring for each gauge in
 * the tab's data. It then sizes and shows the value texts once layout has run. The tab data comes
 * from the clicked view's tag, which setupTab sets, and the controller's binding must exist, so
 * initView has to have completed.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancedetails;

import android.animation.ValueAnimator;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.util.common.TextViewHelper;

public final class TabClickListener implements View.OnClickListener
{
    public final MTAccountBalanceDetailsController controller;
    public final TabData tab;
    /**
     * Back ring color: the element's gaugeBackground, shared by all three tabs.
     */
    public final FEColor color;

    public TabClickListener(MTAccountBalanceDetailsController controller, TabData tab, FEColor color)
    {
        this.controller = controller;
        this.tab = tab;
        this.color = color;
    }

    @Override
    public final void onClick(View v)
    {
        // When setupTab wires the listener, the tag and the tab field hold the same TabData;
        // gauges and values come from the tag, title colors from the field.
        TabData tabData = (TabData)v.getTag();
        TextView unlimitedValueView = controller.contentLayout.findViewById(R.id.unlimitedValueView);
        TextView labelView = controller.contentLayout.findViewById(R.id.labelTextView);
        TextView valueView = controller.contentLayout.findViewById(R.id.valueView);

        // clear the background
        for (int i = 0; i < controller.binding.tabsLayout.getChildCount(); i++)
        {
            // Every tab's title gets this listener's title color, and every highlight background
            // is hidden before the clicked tab's background is shown.
            TextView titleView = controller.binding.tabsLayout.getChildAt(i).findViewById(R.id.tab_layout_title_text_view);
            titleView.setTextColor(FEColor.resolve(tab.title.textInfo.color));

            View backgroundView = controller.binding.tabsLayout.getChildAt(i).findViewById(R.id.mtAccountBalanceDetailsTabBackgroundView);
            backgroundView.setVisibility(View.INVISIBLE);
        }

        // set the new background
        View backgroundView = v.findViewById(R.id.mtAccountBalanceDetailsTabBackgroundView);
        backgroundView.setVisibility(View.VISIBLE);

        // Only dark mode swaps the highlight drawable; otherwise the background keeps the one the
        // layout set.
        if(FEColor.isDarkMode())
            v.findViewById(R.id.mtAccountBalanceDetailsTabBackgroundView).setBackgroundResource(R.drawable.tab_selected_background_dark);

        TextView titleTextView = v.findViewById(R.id.tab_layout_title_text_view);
        titleTextView.setTextColor(FEColor.resolve(tab.title.textInfo.color));

        // remove the old views
        controller.binding.gaugeContainer.removeAllViews();

        // add the back first
        MTAccountBalanceGaugeView backGaugeView = new MTAccountBalanceGaugeView(controller.rootLayout.getContext());
        // A generated id lets the ConstraintSet below address this view, which is created at
        // runtime.
        backGaugeView.setId(View.generateViewId());
        controller.binding.gaugeContainer.addView(backGaugeView);

        // setup the constraints
        ConstraintSet backConstraint = new ConstraintSet();
        backConstraint.connect(backGaugeView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
        backConstraint.connect(backGaugeView.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
        backConstraint.connect(backGaugeView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        backConstraint.connect(backGaugeView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        // Pins the view to all four container edges so the gauge fills gaugeContainer.
        backConstraint.applyTo(controller.binding.gaugeContainer);

        // we just set percent and be done since no easing or animation
        backGaugeView.setDefaults(color);
        // A full 240-degree band, drawn underneath the gauges because it is added to the container
        // first.
        backGaugeView.setPercent(1f);

        // gauges must not be null, and an empty list leaves only the back ring. Each later gauge
        // is added later and so is drawn over the earlier ones.
        for (GaugeData gauge1 : tabData.gauges)
        {
            MTAccountBalanceGaugeView gaugeView = new MTAccountBalanceGaugeView(controller.rootLayout.getContext());
            gaugeView.setId(View.generateViewId());
            controller.binding.gaugeContainer.addView(gaugeView);
            // setup the constraints
            ConstraintSet gaugeConstraint = new ConstraintSet();
            gaugeConstraint.connect(gaugeView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
            gaugeConstraint.connect(gaugeView.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
            gaugeConstraint.connect(gaugeView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            gaugeConstraint.connect(gaugeView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
            gaugeConstraint.applyTo(controller.binding.gaugeContainer);

            // Example: a progress of 0.75 animates the sweep from 0 to 180 degrees over 500 ms.
            ValueAnimator val = ValueAnimator.ofFloat(0f, (float)gauge1.progress);
            val.setDuration(500);
            gaugeView.setDefaults(gauge1.color);
            // Starts the ring empty, so the constructor's full band doesn't show before animator
            // updates reach the listener.
            gaugeView.setPercent(0f);

            val.start();
            val.addUpdateListener(new PercentAnimationListener(gaugeView, 0));
        }

        // explicitly set the visibility and size of the value views
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M)
        {
            // On API 23 and lower, text sizing waits for a global layout pass so that gaugeLayout
            // has a measured height; newer versions post AccountBalanceTabUpdater instead.
            ViewTreeObserver vto = controller.contentLayout.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @Override
                public void onGlobalLayout()
                {
                    // When unlimited is true, only unlimitedValueView shows the value; otherwise
                    // the label and value views show and unlimitedValueView is hidden.
                    if (tabData.unlimited)
                    {
                        unlimitedValueView.setVisibility(View.VISIBLE);
                        valueView.setVisibility(View.INVISIBLE);
                        labelView.setVisibility(View.INVISIBLE);
                        TextViewHelper.applyTextInfo(unlimitedValueView, tabData.value.textInfo, tabData.value.htmlText);
                        // Example: a gaugeLayout height of 300 px gives 30 px text; the integer
                        // math truncates, so 295 px gives 29.
                        int scaledSize = controller.binding.gaugeLayout.getHeight() * 10 / 100;
                        unlimitedValueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize);
                        unlimitedValueView.invalidate();
                    }
                    else
                    {
                        // explicitly set the visibility of the views
                        unlimitedValueView.setVisibility(View.INVISIBLE);
                        valueView.setVisibility(View.VISIBLE);
                        labelView.setVisibility(View.VISIBLE);
                        // label and its textInfo must be non-null whenever unlimited is false.
                        labelView.setText(tabData.label.textInfo.text);
                        labelView.setTextColor(FEColor.resolve(tabData.label.textInfo.color));

                        TextViewHelper.applyTextInfo(valueView, tabData.value.textInfo, tabData.value.htmlText);

                        // Example at a height of 300 px: label 21 px, value 60 px.
                        int scaledSize = controller.binding.gaugeLayout.getHeight() * 7 / 100;
                        int midScaledSize = controller.binding.gaugeLayout.getHeight() * 20 / 100;

                        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize);
                        valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, midScaledSize);

                        labelView.invalidate();
                        valueView.invalidate();
                    }

                    controller.binding.gaugeContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        else
        {
            // The updater gets the same views and tab data as the branch above and runs after the
            // work already queued on gaugeContainer.
            controller.binding.gaugeContainer.post(new AccountBalanceTabUpdater(controller, tabData, unlimitedValueView, valueView, labelView));
        }

        // Each click overwrites this tag, so R.id.submit holds the submit of the most recently
        // clicked tab.
        controller.binding.infoImageView.setTag(R.id.submit, tabData.submit);
    }
}
