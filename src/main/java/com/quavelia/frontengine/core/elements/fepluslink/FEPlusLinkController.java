/*
 * Binds the plus-link layout and renders an FEPlusLink into it. initView must run first. It calls
 * bindViews, checks the required child views in a fixed order, and keeps six of them in
 * layoutBinding. If one is missing, it fails with that view's name. updateElement then shows an
 * error view or a debug label. Until bound is set, it applies colours, box, border, padding and
 * submit alignment, fills both labels and attaches the touch handlers.
 */
package com.quavelia.frontengine.core.elements.fepluslink;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.datepicker.e;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FePlusLinkLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FEBoxHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FEPlusLinkController extends FEElementController {
    public FePlusLinkLayoutBinding layoutBinding;
    /**
     * Attached to the submit layout only when the element carries submit data.
     */
    public final e clickListener = new e(24, this);

    @Override
    public final void initView(FEContentViewModel viewModel, View rootView) {
        bindViews(viewModel, rootView);
        // id of the view currently looked up, reported if it is missing
        int id = R.id.backgroundView;
        // id is advanced before each lookup, so the exception names the first missing view; with
        // the box view absent, the message ends in the resource name of R.id.boxView.
        View backgroundView = ViewBindings.findChildViewById(rootView, R.id.backgroundView);
        if (backgroundView != null) {
            id = R.id.leftIcon;
            // The four icon views are only checked for presence and are not kept in the binding.
            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.leftIcon) != null) {
                id = R.id.boxView;
                View boxView = ViewBindings.findChildViewById(rootView, R.id.boxView);
                if (boxView != null) {
                    id = R.id.contentLayout;
                    ConstraintLayout alignmentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.contentLayout);
                    if (alignmentLayout != null) {
                        id = R.id.label1TextView;
                        TextView label1TextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.label1TextView);
                        if (label1TextView != null) {
                            id = R.id.label2TextView;
                            TextView label2TextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.label2TextView);
                            if (label2TextView != null) {
                                id = R.id.rightIcon;
                                if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.rightIcon) != null) {
                                    id = R.id.submit;
                                    LinearLayout submitLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.submit);
                                    if (submitLayout != null) {
                                        id = R.id.badgeIcon;
                                        if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.badgeIcon) != null) {
                                            // the root view must be a ConstraintLayout
                                            ConstraintLayout root = (ConstraintLayout) rootView;
                                            id = R.id.topIcon;
                                            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.topIcon) != null) {
                                                // Only the background, box, alignment layout, both
                                                // labels and the submit layout are kept for
                                                // updateElement.
                                                layoutBinding = new FePlusLinkLayoutBinding(backgroundView, boxView,
                                                        alignmentLayout, label1TextView, label2TextView, submitLayout);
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
        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement feElement) {
        final FEPlusLink element = (FEPlusLink) feElement;

        // When the helper reports an added error view, nothing else is rendered, not even the
        // debug label.
        if (UIHelper.addErrorView(rootLayout, element.content.errorInfo)) {
            return;
        }

        UIHelper.addDebugLabel(rootLayout, feElement);

        // Once bound is set at the end of a full pass, later calls stop here, so content in a
        // later element is not reapplied.
        if (bound) return;

        // for single binding
        layoutBinding.backgroundView.setBackgroundColor(FEColor.resolve(element.content.backgroundColor));
        // Box styling goes to the box view; the border is applied to the four icon views and
        // padding to the content layout.
        FEBoxHelper.applyBox(element.content.box, layoutBinding.boxView);
        BorderHelper.applyBorder(element.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
        UIHelper.applyPadding(contentLayout, element.content.padding);
        ConstraintSet set = new ConstraintSet();

        // Cloning keeps the alignment layout's existing constraints; only the submit block's edges
        // are replaced before applyTo writes them back.
        set.clone(layoutBinding.alignmentLayout);
        // align must be present. left ties the submit block to the parent's left and top edges.
        // center ties left and right so it sits between them. Any other value, such as right, ties
        // right and top.
        if (element.content.align.equalsIgnoreCase("left")) {
            set.connect(R.id.submit, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
            set.connect(R.id.submit, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        } else if (element.content.align.equalsIgnoreCase("center")) {
            set.connect(R.id.submit, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
            set.connect(R.id.submit, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
            set.connect(R.id.submit, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        } else {
            set.connect(R.id.submit, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
            set.connect(R.id.submit, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        }
        set.applyTo(layoutBinding.alignmentLayout);

        // Each label gets its text styling first and then the underline pass with the same
        // textInfo text, so label1, label2 and their textInfo must be present.
        TextViewHelper.applyTextInfo(layoutBinding.label1TextView, element.content.label1.textInfo, element.content.label1.htmlText);
        TextViewHelper.setUnderlinedText(
                element.content.label1.underline,
                element.content.label1.textInfo.text,
                layoutBinding.label1TextView);

        TextViewHelper.applyTextInfo(layoutBinding.label2TextView, element.content.label2.textInfo, element.content.label2.htmlText);
        TextViewHelper.setUnderlinedText(
                element.content.label2.underline,
                element.content.label2.textInfo.text,
                layoutBinding.label2TextView);

        if (element.content.submit != null) {
            // Element and submit data are attached as tags on the submit layout, the view the
            // click listener receives.
            layoutBinding.submitLayout.setTag(R.id.fe_tag, element);
            layoutBinding.submitLayout.setTag(R.id.fe_submit, element.content.submit);
            layoutBinding.submitLayout.setOnClickListener(clickListener);
            // The touch listener returns false, so after it swaps the label colours the click
            // listener still gets the tap.
            layoutBinding.submitLayout.setOnTouchListener(new PressColorTouchListener(this, element));
        }

        bound = true;
    }
}
