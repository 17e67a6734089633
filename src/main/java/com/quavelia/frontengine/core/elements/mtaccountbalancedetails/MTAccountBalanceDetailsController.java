/*
 * Binds the account balance layout and fills it from an MTAccountBalanceDetails element. initView
 * must run first: it checks that every required view exists and keeps the gauge area, info icon,
 * tab row and three tab bindings in binding, which updateElement and TabClickListener then use.
 * updateElement either shows an error view or styles the layout, wires each tab to a
 * TabClickListener and clicks the selected tab, which builds the gauges. The bound flag, set at
 * the end of updateElement, makes later calls skip everything after the error check and the debug
 * label.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancedetails;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtAccountBalanceDetailsLayoutBinding;
import com.quavelia.frontengine.core.databinding.MtAccountBalanceDetailsTabLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.fetabtwo.ClickHandler;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

/**
 * Shared with TabClickListener, which reads binding, contentLayout and rootLayout from this
 * controller to rebuild the gauges on each tab click.
 */
public class MTAccountBalanceDetailsController extends FEElementController
{
    //region Binding

    public MtAccountBalanceDetailsLayoutBinding binding;

    /**
     * Bind the base views and the views of this element's layout
     */
    @Override
    public final void initView(FEContentViewModel baseViewModel, View view)
    {
        // Base binding runs before any check below, so it has already happened by the time the
        // exception for a missing view is thrown.
        bindViews(baseViewModel, view);

        // every required view must exist; the id being checked is reported when one is missing
        int missingId = R.id.leftIcon;
        // Example: if every view up to infoIcon exists but mtAccountBalanceDetailsGuideline2 is
        // absent, the chain stops there and missingId still holds that guideline's id when the
        // exception is built.
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon) != null)
        {
            missingId = R.id.contentLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) != null)
            {
                missingId = R.id.summaryLayout;
                // Kept and handed to the binding constructor; several other views in this chain
                // are only checked for presence and never stored.
                ConstraintLayout gaugeLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.summaryLayout);
                if (gaugeLayout != null)
                {
                    missingId = R.id.gaugeContainer;
                    ConstraintLayout gaugeContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.gaugeContainer);
                    if (gaugeContainer != null)
                    {
                        missingId = R.id.mtAccountBalanceDetailsGuideline;
                        if ((Guideline) ViewBindings.findChildViewById(view, R.id.mtAccountBalanceDetailsGuideline) != null)
                        {
                            missingId = R.id.infoIcon;
                            ImageView infoImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.infoIcon);
                            if (infoImageView != null)
                            {
                                missingId = R.id.mtAccountBalanceDetailsGuideline2;
                                if ((Guideline) ViewBindings.findChildViewById(view, R.id.mtAccountBalanceDetailsGuideline2) != null)
                                {
                                    missingId = R.id.labelTextView;
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.labelTextView) != null)
                                    {
                                        missingId = R.id.rightIcon;
                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon) != null)
                                        {
                                            missingId = R.id.badgeIcon;
                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) != null)
                                            {
                                                ConstraintLayout rootView = (ConstraintLayout) view;
                                                missingId = R.id.tab1View;
                                                View tab1View = ViewBindings.findChildViewById(view, R.id.tab1View);
                                                if (tab1View != null)
                                                {
                                                    // All three tab includes use the same tab binding
                                                    // class, so each exposes the same child ids, such as
                                                    // the title text and the highlight background view.
                                                    MtAccountBalanceDetailsTabLayoutBinding tab1Binding = MtAccountBalanceDetailsTabLayoutBinding.bind(tab1View);
                                                    missingId = R.id.tab2View;
                                                    View tab2View = ViewBindings.findChildViewById(view, R.id.tab2View);
                                                    if (tab2View != null)
                                                    {
                                                        MtAccountBalanceDetailsTabLayoutBinding tab2Binding = MtAccountBalanceDetailsTabLayoutBinding.bind(tab2View);
                                                        missingId = R.id.tab3View;
                                                        View tab3View = ViewBindings.findChildViewById(view, R.id.tab3View);
                                                        if (tab3View != null)
                                                        {
                                                            MtAccountBalanceDetailsTabLayoutBinding tab3Binding = MtAccountBalanceDetailsTabLayoutBinding.bind(tab3View);
                                                            missingId = R.id.tabsLayout;
                                                            // TabClickListener walks this layout's children to
                                                            // reset every tab's highlight.
                                                            LinearLayout tabsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tabsLayout);
                                                            if (tabsLayout != null)
                                                            {
                                                                missingId = R.id.topIcon;
                                                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon) != null)
                                                                {
                                                                    missingId = R.id.mtAccountBalanceDetailsGuideline3;
                                                                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.mtAccountBalanceDetailsGuideline3) != null)
                                                                    {
                                                                        missingId = R.id.unlimitedValueView;
                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.unlimitedValueView) != null)
                                                                        {
                                                                            missingId = R.id.mtAccountBalanceDetailsGuideline4;
                                                                            if ((Guideline) ViewBindings.findChildViewById(view, R.id.mtAccountBalanceDetailsGuideline4) != null)
                                                                            {
                                                                                missingId = R.id.valueView;
                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.valueView) != null)
                                                                                {
                                                                                    // Reached only when every lookup above has
                                                                                    // succeeded; the binding holds just the views passed
                                                                                    // here.
                                                                                    this.binding = new MtAccountBalanceDetailsLayoutBinding(gaugeLayout,
                                                                                            gaugeContainer, infoImageView, tab1Binding, tab2Binding,
                                                                                            tab3Binding, tabsLayout);
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to here, and getResourceName turns the recorded id into
        // its full resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Update the views with the data from the element
     */
    @Override
    public final void updateElement(FEElement element)
    {
        // Any element that isn't an MTAccountBalanceDetails throws ClassCastException here.
        MTAccountBalanceDetails mtAccountBalanceDetails = (MTAccountBalanceDetails) element;

        // see if there is an error, if there is then
        // just show the error view and return
        if (UIHelper.addErrorView(rootLayout, mtAccountBalanceDetails.content.errorInfo))
            return;

        // Runs on every call, before the bound check, so the debug label is applied on repeated
        // updates too.
        UIHelper.addDebugLabel(rootLayout, mtAccountBalanceDetails);

        // Styling, tab wiring and the first tab click happen once per controller; while bound
        // stays true, a later update with new data changes nothing below this point.
        if(bound)
            return;

        contentLayout.setBackgroundColor(FEColor.resolve(mtAccountBalanceDetails.content.backgroundColor));
        BorderHelper.applyBorder(mtAccountBalanceDetails.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
        UIHelper.applyPadding(contentLayout, mtAccountBalanceDetails.content.padding);
        // INVISIBLE rather than GONE keeps the tab row's space in the layout when tabs are hidden.
        if (mtAccountBalanceDetails.content.showTabs)
            binding.tabsLayout.setVisibility(View.VISIBLE);
        else
            binding.tabsLayout.setVisibility(View.INVISIBLE);

        // selectedTab is dereferenced three times, so a null value throws here; at most one of the
        // three flags can be true because each one compares against a different literal.
        boolean tab1Selected = mtAccountBalanceDetails.content.selectedTab.equalsIgnoreCase("tab1");
        // Tabs are set up in order and setupTab clicks the selected one, so its gauges are built
        // during this call; if nothing matches, no tab click runs and no gauges are added.
        setupTab(binding.tab1.rootLayout, mtAccountBalanceDetails.content.tab1, mtAccountBalanceDetails.content.gaugeBackground, tab1Selected);

        boolean tab2Selected = mtAccountBalanceDetails.content.selectedTab.equalsIgnoreCase("tab2");
        setupTab(binding.tab2.rootLayout, mtAccountBalanceDetails.content.tab2, mtAccountBalanceDetails.content.gaugeBackground, tab2Selected);

        boolean tab3Selected = mtAccountBalanceDetails.content.selectedTab.equalsIgnoreCase("tab3");
        setupTab(binding.tab3.rootLayout, mtAccountBalanceDetails.content.tab3, mtAccountBalanceDetails.content.gaugeBackground, tab3Selected);

        // A themeMode of 0 picks the light icon; any other value picks the dark one.
        binding.infoImageView.setImageResource(FEColor.themeMode == 0 ? R.drawable.fe_info_icon_light : R.drawable.fe_info_icon_dark);
        // The element is tagged for the info click handler. Each tab click also stores that tab's
        // submit under R.id.submit.
        binding.infoImageView.setTag(R.id.feRemoteElement, mtAccountBalanceDetails);
        binding.infoImageView.setOnClickListener(new ClickHandler(9,this));

        // INVISIBLE keeps the icon's space reserved when showInfo is false.
        if (mtAccountBalanceDetails.content.showInfo)
            binding.infoImageView.setVisibility(View.VISIBLE);
        else
            binding.infoImageView.setVisibility(View.INVISIBLE);

        // Set only after every step above has finished, so an exception partway through leaves
        // bound false and the next call retries the whole setup.
        bound = true;
    }

    /**
     * Wires one tab include to its data: it applies the title text and color, optionally an image,
     * stores tabData as the layout's tag and attaches a TabClickListener that carries the shared
     * back-gauge color. A null tabData only hides the tab and attaches no listener. When initial
     * is true, the tab is clicked synchronously, so that tab's gauges are built right away.
     */
    public final void setupTab(ConstraintLayout layout, TabData tabData, FEColor backgroundColor, boolean initial)
    {
        if (tabData != null)
        {
            // general formatting
            TextView title = layout.findViewById(R.id.tab_layout_title_text_view);
            // For any tab that is present, title and its textInfo must be non-null, because both
            // are dereferenced here and below.
            TextViewHelper.applyTextInfo(title, tabData.title.textInfo, false);
            title.setTextColor(FEColor.resolve(tabData.title.textInfo.color));

            // add image
            if (tabData.image != null)
            {
                // Cloning keeps the include's existing constraints and rewires only the title, so
                // it sits at the top left and ends where the image begins.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(layout);
                constraintSet.connect(R.id.tab_layout_title_text_view, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
                constraintSet.connect(R.id.tab_layout_title_text_view, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                constraintSet.connect(R.id.tab_layout_title_text_view, ConstraintSet.RIGHT, R.id.tab_layout_title_image_view, ConstraintSet.LEFT, 0);
                constraintSet.applyTo(layout);

                ImageView imageView = layout.findViewById(R.id.tab_layout_title_image_view);
                ImageHelper.loadImage(imageView, tabData.image.imageURL);

                // Example: size 14 becomes 13 dip. This runs after applyTextInfo, so it wins over
                // any size that call set.
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tabData.title.textInfo.size-1);
            }

            // The tag must be set before performClick below, because TabClickListener.onClick
            // reads the tab data back from v.getTag().
            layout.setTag(tabData);
            layout.setOnClickListener(new TabClickListener(this, tabData, backgroundColor));

            // performClick runs the listener's onClick on the spot, which rebuilds the gauges and
            // stores this tab's submit on the info icon.
            if(initial)
                layout.performClick();
        }
        else
        {
            // INVISIBLE rather than GONE, so the remaining tabs keep their positions in the tab
            // row.
            layout.setVisibility(View.INVISIBLE);
        }
    }

    //endregion
}
