/*
 * Binds an item middle element to a three-column layout of label space, icon and arrow space.
 * initView builds the binding, and updateElement first runs the error check and debug label. On
 * its first full pass it styles the row, rewires the column constraints, fills both labels and the
 * icon, and tags each clickable view with the element and its submit object. The inherited bound
 * flag keeps that full pass to the first call that gets past the error check.
 */
package com.quavelia.frontengine.core.elements.feitemmiddle;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import com.google.android.material.datepicker.e;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeItemLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FEItemMiddleController extends FEElementController {
    public FeItemLayoutBinding binding;

    @Override
    public final void initView(FEContentViewModel contentViewModel, View rootView) {
        bindViews(contentViewModel, rootView);
        // The generated bind method looks up the layout's views and throws if one is missing, so
        // binding is non-null after a normal return.
        binding = FeItemLayoutBinding.bind(rootView);
    }

    @Override
    public final void updateElement(FEElement feElement) {
        FEItemMiddle feItemMiddle = (FEItemMiddle) feElement;

        // Runs on every call, before the bound check; when it returns true nothing below runs and
        // bound stays false.
        if (UIHelper.addErrorView(rootLayout, feItemMiddle.content.errorInfo)) return;

        UIHelper.addDebugLabel(this.rootLayout, feItemMiddle);

        if (bound) return;

        contentLayout.setBackgroundColor(FEColor.resolve(feItemMiddle.content.backgroundColor));
        BorderHelper.applyBorder(feItemMiddle.content.border, rightIcon, this.topIcon, badgeIcon, this.leftIcon);
        UIHelper.applyPadding(contentLayout, feItemMiddle.content.padding);

        // Chains the columns left to right: label space, icon, arrow space, each pinned to the
        // parent's top and bottom. Both gaps around the icon use columnPadding converted from dp.
        ConstraintSet c = new ConstraintSet();
        c.clone(contentLayout);
        c.connect(R.id.layoutSpaceLabels, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
        c.connect(R.id.layoutSpaceLabels, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        c.connect(R.id.layoutSpaceLabels, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        c.connect(R.id.layoutSpaceLabels, ConstraintSet.RIGHT, R.id.itemIcon, ConstraintSet.LEFT, (int) UIHelper.dpToPx(feItemMiddle.content.columnPadding, rootLayout.getContext()));
        c.connect(R.id.itemIcon, ConstraintSet.LEFT, R.id.layoutSpaceLabels, ConstraintSet.RIGHT, 0);
        c.connect(R.id.itemIcon, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        c.connect(R.id.itemIcon, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        c.connect(R.id.itemIcon, ConstraintSet.RIGHT, R.id.layoutSpaceArrow, ConstraintSet.LEFT, 0);
        c.connect(R.id.layoutSpaceArrow, ConstraintSet.LEFT,  R.id.itemIcon, ConstraintSet.RIGHT, (int) UIHelper.dpToPx(feItemMiddle.content.columnPadding, rootLayout.getContext()));
        c.connect(R.id.layoutSpaceArrow, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
        c.connect(R.id.layoutSpaceArrow, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        c.connect(R.id.layoutSpaceArrow, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        c.applyTo(contentLayout);

        UIHelper.setBiasPercent(binding.itemIcon, feItemMiddle.content.image.widthPercent);
        binding.itemIcon.getLayoutParams();

        // titleText shows the left label and subtitleText the right one; the top and bottom
        // dividers take the left and right labels' inner colors.
        UIHelper.setBiasPercent(binding.titleText, feItemMiddle.content.labelLeft.widthPercent);
        TextViewHelper.applyTextInfo(binding.titleText, feItemMiddle.content.labelLeft.textInfo, feItemMiddle.content.labelLeft.htmlText);
        binding.topDivider.setBackgroundColor(FEColor.resolve(feItemMiddle.content.labelLeft.innerBackColor));
        // The right label gets columnPadding as left padding, the same dp value used for the gaps
        // between columns.
        binding.subtitleText.setPadding((int) UIHelper.dpToPx(feItemMiddle.content.columnPadding, rootLayout.getContext()), 0, 0, 0);
        binding.bottomDivider.setBackgroundColor(FEColor.resolve(feItemMiddle.content.labelRight.innerBackColor));
        TextViewHelper.applyTextInfo(binding.subtitleText, feItemMiddle.content.labelRight.textInfo, feItemMiddle.content.labelRight.htmlText);

        ImageHelper.loadImage(binding.itemIcon, feItemMiddle.content.image.imageURL);

        // The row background reuses the right label's inner color.
        binding.itemBackground.setBackgroundColor(FEColor.resolve(feItemMiddle.content.labelRight.innerBackColor));

        // Each clickable view carries the element and its submit object as tags; this method
        // attaches the listener only when a submit is present.
        binding.itemIcon.setTag(R.id.feElementKey, feItemMiddle);
        binding.itemIcon.setTag(R.id.submitObject, feItemMiddle.content.image.submit);
        if (feItemMiddle.content.image.submit != null) {
            binding.itemIcon.setOnClickListener(clickListener);
        }

        binding.titleText.setTag(R.id.feElementKey, feItemMiddle);
        binding.titleText.setTag(R.id.submitObject, feItemMiddle.content.labelLeft.submit);
        if (feItemMiddle.content.labelLeft.submit != null) {
            binding.titleText.setOnClickListener(clickListener);
        }

        binding.subtitleText.setTag(R.id.feElementKey, feItemMiddle);
        binding.subtitleText.setTag(R.id.submitObject, feItemMiddle.content.labelRight.submit);
        if (feItemMiddle.content.labelRight.submit != null) {
            binding.subtitleText.setOnClickListener(clickListener);
        }

        if (feItemMiddle.content.separator != null) {
            // Passes null for the box, since this content has no box field.
            UIHelper.addSeparator(rootLayout, contentLayout, feItemMiddle.content.separator, null, feItemMiddle.content.padding);
        }

        // Marks the row styled, so later calls skip everything after the debug label.
        bound = true;
    }

    /**
     * An instance field, so it is created with the controller and ready before updateElement
     * attaches it.
     */
    public final e clickListener = new e(16, this);
}
