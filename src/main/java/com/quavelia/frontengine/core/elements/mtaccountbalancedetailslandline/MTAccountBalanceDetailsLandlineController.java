/*
 * Drives the landline account balance element. initView checks that every required view of the
 * layout exists and builds the binding, and updateElement applies the content once, guarded by the
 * bound flag. Each of the three tabs gets a TabClickListener, which rebuilds the gauges, summary
 * text and bars on a click, including the programmatic click for the selected tab. That listener
 * calls addBar to inflate each bar row and animate its progress. initView must set the binding
 * before updateElement or any tab click runs, since both read it.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancedetailslandline;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtAccountBalanceDetailsLandlineLayoutBinding;
import com.quavelia.frontengine.core.databinding.MtAccountBalanceDetailsTabLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.feprogressbar.FEProgressBarView;
import com.quavelia.frontengine.core.elements.fetabtwo.ClickHandler;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTAccountBalanceDetailsLandlineController extends FEElementController
{
    /**
     * Set only by initView after every required view is found. The tab listener and addBar reach
     * their views through it.
     */
    public MtAccountBalanceDetailsLandlineLayoutBinding binding;

    @Override
    public final void initView(final FEContentViewModel viewModel, View view)
    {
        bindViews(viewModel, view);

        // Every view of the layout must be present; the id of the first missing one is reported
        int missingId = R.id.barContainer;
        // The labelled block lets any failed lookup break out to the shared error path. missingId
        // is updated before each lookup, so it names the view that was not found. For example, a
        // layout without infoIcon stops at that step and reports that id.
        lookup:
        {
            LinearLayout barContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.barContainer);
            if (barContainer == null) break lookup;
            missingId = R.id.leftIcon;
            // Some views are only checked for presence and not kept; the binding receives a subset
            // of the views found.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon) == null) break lookup;
            missingId = R.id.contentLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) == null) break lookup;
            missingId = R.id.summaryLayout;
            ConstraintLayout summaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.summaryLayout);
            if (summaryLayout == null) break lookup;
            missingId = R.id.gaugeContainer;
            ConstraintLayout gaugeContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.gaugeContainer);
            if (gaugeContainer == null) break lookup;
            missingId = R.id.mtAccountBalanceDetailsGuideline;
            if ((Guideline) ViewBindings.findChildViewById(view, R.id.mtAccountBalanceDetailsGuideline) == null) break lookup;
            missingId = R.id.infoIcon;
            ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.infoIcon);
            if (infoIcon == null) break lookup;
            missingId = R.id.mtAccountBalanceDetailsGuideline2;
            if ((Guideline) ViewBindings.findChildViewById(view, R.id.mtAccountBalanceDetailsGuideline2) == null) break lookup;
            missingId = R.id.labelTextView;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.labelTextView) == null) break lookup;
            missingId = R.id.rightIcon;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon) == null) break lookup;
            missingId = R.id.badgeIcon;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) == null) break lookup;
            ConstraintLayout rootView = (ConstraintLayout) view;
            missingId = R.id.tab1View;
            View tab1View = ViewBindings.findChildViewById(view, R.id.tab1View);
            if (tab1View == null) break lookup;
            // Each tab is an included layout, so its own binding is created from the tab's root
            // view.
            MtAccountBalanceDetailsTabLayoutBinding tab1 = MtAccountBalanceDetailsTabLayoutBinding.bind(tab1View);
            missingId = R.id.tab2View;
            View tab2View = ViewBindings.findChildViewById(view, R.id.tab2View);
            if (tab2View == null) break lookup;
            MtAccountBalanceDetailsTabLayoutBinding tab2 = MtAccountBalanceDetailsTabLayoutBinding.bind(tab2View);
            missingId = R.id.tab3View;
            View tab3View = ViewBindings.findChildViewById(view, R.id.tab3View);
            if (tab3View == null) break lookup;
            MtAccountBalanceDetailsTabLayoutBinding tab3 = MtAccountBalanceDetailsTabLayoutBinding.bind(tab3View);
            missingId = R.id.tabsLayout;
            LinearLayout tabsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tabsLayout);
            if (tabsLayout == null) break lookup;
            missingId = R.id.topIcon;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon) == null) break lookup;
            missingId = R.id.mtAccountBalanceDetailsGuideline3;
            if ((Guideline) ViewBindings.findChildViewById(view, R.id.mtAccountBalanceDetailsGuideline3) == null) break lookup;
            missingId = R.id.unlimitedValueView;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.unlimitedValueView) == null) break lookup;
            missingId = R.id.mtAccountBalanceDetailsGuideline4;
            if ((Guideline) ViewBindings.findChildViewById(view, R.id.mtAccountBalanceDetailsGuideline4) == null) break lookup;
            missingId = R.id.valueView;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.valueView) == null) break lookup;

            // This is reached only when every lookup succeeded, and the return skips the exception
            // below.
            binding = new MtAccountBalanceDetailsLandlineLayoutBinding(barContainer, summaryLayout, gaugeContainer,
                    infoIcon, tab1, tab2, tab3, tabsLayout);
            return;
        }
        // The id is turned into its resource name so that the message names the missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(final FEElement basicElement)
    {
        // The cast requires a landline element; any other FEElement type throws
        // ClassCastException.
        final MTAccountBalanceDetailsLandline element = (MTAccountBalanceDetailsLandline) basicElement;
        // When addErrorView returns true, nothing else is applied, neither the debug label nor the
        // setup below.
        if (UIHelper.addErrorView(rootLayout, element.content.errorInfo)) return;
        UIHelper.addDebugLabel(rootLayout, element);

        // Setup runs once per controller. After bound is set, later updates only repeat the error
        // check and debug label, so changed content, such as a different selected tab, is not
        // applied again.
        if (!bound)
        {
            contentLayout.setBackgroundColor(FEColor.resolve(element.content.backgroundColor));
            BorderHelper.applyBorder(element.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
            UIHelper.applyPadding(contentLayout, element.content.padding);

            // INVISIBLE rather than GONE keeps the tab strip's space when the tabs are hidden.
            if (element.content.showTabs) binding.tabsLayout.setVisibility(View.VISIBLE);
            else binding.tabsLayout.setVisibility(View.INVISIBLE);

            // The comparison ignores case, so "TAB2" selects the second tab. Because the three
            // names differ, at most one tab is clicked.
            boolean isTab1 = element.content.selectedTab.equalsIgnoreCase("tab1");
            setupTab(binding.tab1.rootLayout, element.content.tab1, element.content.gaugeBackground, isTab1);
            boolean isTab2 = element.content.selectedTab.equalsIgnoreCase("tab2");
            setupTab(binding.tab2.rootLayout, element.content.tab2, element.content.gaugeBackground, isTab2);
            boolean isTab3 = element.content.selectedTab.equalsIgnoreCase("tab3");
            setupTab(binding.tab3.rootLayout, element.content.tab3, element.content.gaugeBackground, isTab3);

            // A themeMode of 0 picks the dark arrow drawable, and any other value picks the
            // default one.
            binding.infoIcon.setImageResource(FEColor.themeMode == 0 ? R.drawable.fe_img_bullet_arrow_dark : R.drawable.fe_img_bullet_arrow);
            // Two tags share this icon. R.id.feRemoteElement holds the element, and R.id.submit, set on
            // each tab click, holds the shown tab's submit.
            binding.infoIcon.setTag(R.id.feRemoteElement, element);
            binding.infoIcon.setOnClickListener(new ClickHandler(10, this));
            if (element.content.showInfo) binding.infoIcon.setVisibility(View.VISIBLE);
            else binding.infoIcon.setVisibility(View.INVISIBLE);

            bound = true;
        }
    }

    /**
     * Styles one tab header and wires its click. The tab data goes both into the view's tag and
     * into the listener. isFirstTab is true for the tab matching selectedTab, whichever position
     * that is.
     */
    public final void setupTab(ConstraintLayout tab, TabData tabData, FEColor gaugeStartColor, boolean isFirstTab)
    {
        if (tabData != null)
        {
            TextView tabTitle = tab.findViewById(R.id.tabTitle);
            // We wont resolve html text
            TextViewHelper.applyTextInfo(tabTitle, tabData.title.textInfo, false);
            tabTitle.setTextColor(FEColor.resolve(tabData.title.textInfo.color));

            // TabClickListener.onClick reads this tag back as the tab's data, so it must be set
            // before the click below.
            tab.setTag(tabData);
            final TabData data = tabData;
            tab.setOnClickListener(new TabClickListener(this, data, gaugeStartColor));
            // The listener must already be attached, because performClick runs it at once and
            // draws the selected tab's gauges, summary and bars during setup.
            if (isFirstTab) tab.performClick();
        }
        else tab.setVisibility(View.INVISIBLE);
    }

    /**
     * Inflates one bar row, appends it after any rows already in barContainer, and fills its two
     * labels and progress bar. TabClickListener clears the container before adding bars, so rows
     * do not pile up across clicks.
     */
    public final void addBar(BarData barData)
    {
        // With attachToRoot set to false, the row gets layout params from barContainer but is
        // added explicitly on the next line.
        View inflated = LayoutInflater.from(rootLayout.getContext()).inflate(R.layout.mt_account_balance_bar_layout, binding.barContainer, false);
        binding.barContainer.addView(inflated);
        TextView labelLeft = inflated.findViewById(R.id.labelLeft);
        // Only the left label and the progress bar take a bias from their widthPercent; the right
        // label keeps its layout position.
        UIHelper.setBiasPercent(labelLeft, barData.labelLeft.widthPercent);
        TextViewHelper.applyTextInfo(labelLeft, barData.labelLeft.textInfo, barData.labelLeft.htmlText);
        TextView labelRight = inflated.findViewById(R.id.labelRight);
        TextViewHelper.applyTextInfo(labelRight, barData.labelRight.textInfo, barData.labelRight.htmlText);
        FEProgressBarView feProgressBarView = inflated.findViewById(R.id.progressBar);
        UIHelper.setBiasPercent(feProgressBarView, barData.progressBar.widthPercent);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) feProgressBarView.getLayoutParams();
        // Height, border width and corner radius arrive in dp and are converted to pixels. Height
        // and radius are truncated to int, so 2.6 px becomes 2.
        lp.height = (int) UIHelper.dpToPx(barData.progressBar.height, rootLayout.getContext());
        feProgressBarView.borderWidth = UIHelper.dpToPx(barData.progressBar.borderWidth, feProgressBarView.getContext());
        feProgressBarView.cornerRadius = (int) UIHelper.dpToPx(barData.progressBar.borderRadius, feProgressBarView.getContext());
        // The colors are handed over as FEColor objects, without being resolved here.
        feProgressBarView.borderColor = barData.progressBar.borderColor;
        feProgressBarView.startColor = barData.progressBar.startColor;
        feProgressBarView.endColor = barData.progressBar.endColor;
        // Progress
        ValueAnimator animator = ValueAnimator.ofFloat(0, barData.progressBar.progress);
        animator.setDuration((long) (barData.progressBar.animationSpeed * 1000));
        // The bar is reset to 0, so it shows empty until the first animation frame.
        feProgressBarView.setPercent(0);
        animator.start();
        animator.addUpdateListener(v -> feProgressBarView.setPercent((Float) v.getAnimatedValue()));
    }
}
