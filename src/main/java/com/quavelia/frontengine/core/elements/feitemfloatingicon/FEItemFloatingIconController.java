/*
 * Renders an FEItemFloatingIcon into its inflated layout. initView must run first: it checks that
 * the layout holds every expected view, keeps seven of them in binding, and throws otherwise.
 * updateElement then copies the element's content onto those views and onto the inherited layout
 * fields. At the end it sets the inherited bound flag, after which later calls stop after the
 * debug label. The image and both labels share one clickListener instance.
 */
package com.quavelia.frontengine.core.elements.feitemfloatingicon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.a_2;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.datepicker.e;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeItemFloatingIconLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FEItemFloatingIconController extends FEElementController {

    /**
     * Null until initView finds every view; updateElement reads it after the bound check without a
     * null test, so a successful initView must come first.
     */
    public FeItemFloatingIconLayoutBinding binding;

    /**
     * One instance is attached to the image and to both labels.
     */
    public final e clickListener = new e(12, this);

    @Override
    public final void initView(FEContentViewModel viewModel, View rootView) {
        bindViews(viewModel, rootView);

        // Look up every view of the layout; the first missing one is reported
        int missingId = R.id.leftIcon;
        // Each step stores the next ID in missingId before looking it up, so a null result leaves
        // that ID for the message; for example, if leftIcon and contentLayout exist but background
        // does not, the error names background.
        if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.leftIcon) != null) {
            missingId = R.id.contentLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.contentLayout) != null) {
                missingId = R.id.background;
                View rightInnerBackground = ViewBindings.findChildViewById(rootView, R.id.background);
                if (rightInnerBackground != null) {
                    missingId = R.id.avatar;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.avatar);
                    if (image != null) {
                        missingId = R.id.labelLeft;
                        TextView labelLeft = (TextView) ViewBindings.findChildViewById(rootView, R.id.labelLeft);
                        if (labelLeft != null) {
                            missingId = R.id.labelRight;
                            TextView labelRight = (TextView) ViewBindings.findChildViewById(rootView, R.id.labelRight);
                            if (labelRight != null) {
                                missingId = R.id.rightIcon;
                                if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.rightIcon) != null) {
                                    missingId = R.id.labelContainer;
                                    ConstraintLayout labelLeftLayout =
                                            (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.labelContainer);
                                    if (labelLeftLayout != null) {
                                        missingId = R.id.divider;
                                        View leftInnerBackground = ViewBindings.findChildViewById(rootView, R.id.divider);
                                        if (leftInnerBackground != null) {
                                            missingId = R.id.badgeIcon;
                                            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.badgeIcon) != null) {
                                                missingId = R.id.rightBackground;
                                                View rightBackground = ViewBindings.findChildViewById(rootView, R.id.rightBackground);
                                                if (rightBackground != null) {
                                                    // The root view has to be a ConstraintLayout
                                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                                    missingId = R.id.topIcon;
                                                    if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.topIcon) != null) {
                                                        // Reached only when all twelve lookups succeed.
                                                        // leftIcon, contentLayout, rightIcon, badgeIcon and
                                                        // topIcon are only checked for presence. The
                                                        // parameter names follow the binding, not the IDs:
                                                        // rightInnerBackground holds R.id.background, image
                                                        // holds R.id.avatar, labelLeftLayout holds
                                                        // R.id.labelContainer and leftInnerBackground holds
                                                        // R.id.divider.
                                                        binding = new FeItemFloatingIconLayoutBinding(rightInnerBackground,
                                                                image, labelLeft, labelRight, labelLeftLayout,
                                                                leftInnerBackground, rightBackground);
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
        // getResourceName gives the full package:type/entry name, and the NullPointerException
        // leaves binding unset.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement element) {
        // FEItemFloatingIcon.createController returns this controller; any other element type
        // passed here throws ClassCastException.
        FEItemFloatingIcon item = (FEItemFloatingIcon) element;

        // First show possible error message and abort rendering
        if (UIHelper.addErrorView(rootLayout, item.content.errorInfo)) {
            return;
        }

        // Next: show debug info
        UIHelper.addDebugLabel(rootLayout, item);

        // The debug label above is added on every call, but the full render below happens once.
        // bound is set only as the last step, so a render that throws partway is started again on
        // the next call.
        if (bound) {
            return;
        }

        // Render complete element

        // Background color
        contentLayout.setBackgroundColor(FEColor.resolve(item.content.backgroundColor));

        // Border
        BorderHelper.applyBorder(item.content.border, rightIcon, topIcon, badgeIcon, leftIcon);

        // Padding
        UIHelper.applyPadding(contentLayout, item.content.padding);

        // Left label
        UIHelper.setBiasPercent(binding.labelLeftLayout, item.content.labelLeft.widthPercent);
        // labelLeft must be present or this throws; widthPercent and htmlText are primitives, so a
        // label that omits them passes 0 and false.
        TextViewHelper.applyTextInfo(binding.labelLeft, item.content.labelLeft.textInfo, item.content.labelLeft.htmlText);
        // Finish the left label on the next UI pass
        binding.labelLeft.post(new a_2(4, this));

        // Left inner background color
        binding.leftInnerBackground.setBackgroundColor(FEColor.resolve(item.content.labelLeft.innerBackColor));

        // Column padding to the left of the right label
        binding.labelRight.setPadding(
                (int) UIHelper.dpToPx(item.content.columnPadding, rootLayout.getContext()),
                0,
                0,
                0);

        // Right background color
        binding.rightBackground.setBackgroundColor(FEColor.resolve(item.content.labelRight.innerBackColor));

        // Label Right
        TextViewHelper.applyTextInfo(binding.labelRight, item.content.labelRight.textInfo, item.content.labelRight.htmlText);

        // Image
        ImageHelper.loadImage(binding.image, item.content.image.imageURL);

        // Right inner background color
        binding.rightInnerBackground.setBackgroundColor(FEColor.resolve(item.content.labelRight.innerBackColor));

        // Click listener for image
        binding.image.setTag(R.id.tagElement, item);
        // Both tags are set on every render, even when submit is null, so the view always carries
        // its element; only a non-null submit attaches the listener.
        binding.image.setTag(R.id.tagSubmit, item.content.image.submit);
        if (item.content.image.submit != null) {
            binding.image.setOnClickListener(clickListener);
        }

        // Click listener for left label
        binding.labelLeft.setTag(R.id.tagElement, item);
        // Same tagging as the image: a null submit still sets the tag but leaves the label without
        // this listener.
        binding.labelLeft.setTag(R.id.tagSubmit, item.content.labelLeft.submit);
        if (item.content.labelLeft.submit != null) {
            binding.labelLeft.setOnClickListener(clickListener);
        }

        // Click listener for right label
        binding.labelRight.setTag(R.id.tagElement, item);
        binding.labelRight.setTag(R.id.tagSubmit, item.content.labelRight.submit);
        if (item.content.labelRight.submit != null) {
            binding.labelRight.setOnClickListener(clickListener);
        }

        // separator lines (if any)
        if (item.content.separator != null) {
            // Added after the rest of the content, and only when the JSON holds a separator; the
            // content padding applied above is passed along with it.
            UIHelper.addSeparator(rootLayout, contentLayout, item.content.separator, null, item.content.padding);
        }

        bound = true;
    }
}
