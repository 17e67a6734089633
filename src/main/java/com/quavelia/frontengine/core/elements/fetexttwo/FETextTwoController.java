/*
 * Binds a two-label text row element to its layout. initView confirms that every expected child
 * view exists and builds the binding from four of them; updateElement then works through that
 * binding. On the first update without an error it colors the background and applies box, border
 * and padding. It styles both labels, wires clicks for labels that carry a submit, sets a minimum
 * height and the vertical alignment, and adds a separator. It then sets the inherited bound flag,
 * so later updates only rerun the error check and the debug label.
 */
package com.quavelia.frontengine.core.elements.fetexttwo;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeTextTwoLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.fetabtwo.ClickHandler;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FEBoxHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FETextTwoController extends FEElementController {
    /**
     * Assigned in initView; updateElement dereferences it, so initView has to run first.
     */
    public FeTextTwoLayoutBinding binding;

    @Override
    public final void updateElement(FEElement element) {
        FETextTwo feTextTwo = (FETextTwo) element;
        // A true result from addErrorView means the error view replaces the row and nothing below
        // is applied.
        if (!UIHelper.addErrorView(rootLayout, feTextTwo.content.errorInfo)) {
            UIHelper.addDebugLabel(rootLayout, feTextTwo);

            // Everything below runs once per controller, on the first update that has no error.
            if (!bound) {
                binding.firstView.setBackgroundColor(FEColor.resolve(feTextTwo.content.backgroundColor));

                FEBoxHelper.applyBox(feTextTwo.content.box, binding.secondView);

                // The border is drawn through the four inherited icon views, not through the
                // binding.
                BorderHelper.applyBorder(feTextTwo.content.border, rightIcon, topIcon, badgeIcon, leftIcon);

                UIHelper.applyPadding(contentLayout, feTextTwo.content.padding);

                // Only the left label's widthPercent is passed on, to setBiasPercent.
                UIHelper.setBiasPercent(binding.firstText, feTextTwo.content.labelLeft.widthPercent);

                // A label without a submit gets no tags and no listener, so clicking it does
                // nothing through clickListener.
                if (feTextTwo.content.labelLeft.submit != null) {
                    // The element and its submit go under separate tag keys on the label, for the
                    // shared clickListener.
                    binding.firstText.setTag(R.id.feRemoteElement, feTextTwo);
                    binding.firstText.setTag(R.id.submit, feTextTwo.content.labelLeft.submit);
                    binding.firstText.setOnClickListener(this.clickListener);
                }
                TextViewHelper.applyTextInfo(binding.firstText, feTextTwo.content.labelLeft.textInfo, feTextTwo.content.labelLeft.htmlText);
                TextViewHelper.applyTextInfo(binding.secondText, feTextTwo.content.labelRight.textInfo, feTextTwo.content.labelRight.htmlText);
                if (feTextTwo.content.labelRight.submit != null) {
                    binding.secondText.setTag(R.id.feRemoteElement, feTextTwo);
                    binding.secondText.setTag(R.id.submit, feTextTwo.content.labelRight.submit);
                    binding.secondText.setOnClickListener(this.clickListener);
                }

                // A minHeight of 0 (the default) or below leaves both labels at their natural
                // height; a positive value is converted from dp and applied to both labels.
                if (feTextTwo.content.minHeight > 0) {
                    binding.firstText.setMinHeight((int) UIHelper.dpToPx(feTextTwo.content.minHeight, rootLayout.getContext()));
                    binding.secondText.setMinHeight((int) UIHelper.dpToPx(feTextTwo.content.minHeight, rootLayout.getContext()));
                }

                // Cloning copies contentLayout's current constraints, so only the anchors edited
                // in the switch differ when the set is applied back.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(contentLayout);

                // Both labels get the same anchors. "top" pins the top to the parent and frees the
                // bottom, "center" pins both edges, and "bottom" pins the bottom and frees the
                // top. Any other value leaves the cloned constraints as they were. A null
                // verticalAlign throws NullPointerException from the string switch.
                switch (feTextTwo.content.verticalAlign) {
                    case "top":
                        constraintSet.connect(binding.firstText.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                        constraintSet.clear(binding.firstText.getId(), ConstraintSet.BOTTOM);

                        constraintSet.connect(binding.secondText.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                        constraintSet.clear(binding.secondText.getId(), ConstraintSet.BOTTOM);
                        break;
                    case "center":
                        constraintSet.connect(binding.firstText.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                        constraintSet.connect(binding.firstText.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);

                        constraintSet.connect(binding.secondText.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                        constraintSet.connect(binding.secondText.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
                        break;
                    case "bottom":
                        constraintSet.clear(binding.firstText.getId(), ConstraintSet.TOP);
                        constraintSet.connect(binding.firstText.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);

                        constraintSet.clear(binding.secondText.getId(), ConstraintSet.TOP);
                        constraintSet.connect(binding.secondText.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
                        break;
                }
                // Applying the set replaces contentLayout's constraints with the edited copy.
                constraintSet.applyTo(contentLayout);

                // The same verticalAlign value also sets gravity, so the text inside each label
                // follows the edge the label is anchored to; an unknown value keeps the current
                // gravity.
                switch (feTextTwo.content.verticalAlign) {
                    case "top":
                        binding.firstText.setGravity(Gravity.TOP);
                        binding.secondText.setGravity(Gravity.TOP);
                        break;
                    case "center":
                        binding.firstText.setGravity(Gravity.CENTER_VERTICAL);
                        binding.secondText.setGravity(Gravity.CENTER_VERTICAL);
                        break;
                    case "bottom":
                        binding.firstText.setGravity(Gravity.BOTTOM);
                        binding.secondText.setGravity(Gravity.BOTTOM);
                        break;
                }

                // The separator is optional; when present, addSeparator also receives the box and
                // the padding.
                if (feTextTwo.content.separator != null) {
                    UIHelper.addSeparator(rootLayout, contentLayout, feTextTwo.content.separator, feTextTwo.content.box, feTextTwo.content.padding);
                }

                bound = true;
            }
        }
    }

    /**
     * One handler instance serves both labels, so each label carries its own element and submit
     * tags.
     */
    public final ClickHandler clickListener = new ClickHandler(1, this);

    @Override
    public final void initView(FEContentViewModel viewModel, View view) {
        bindViews(viewModel, view);

        // Every view of the layout must be present; the first missing one is reported
        int missingId = R.id.backgroundView;
        View backgroundView = ViewBindings.findChildViewById(view, R.id.backgroundView);
        if (backgroundView != null) {
            missingId = R.id.leftIcon;
            ImageView badgeIconView = ViewBindings.findChildViewById(view, R.id.leftIcon);
            if (badgeIconView != null) {
                missingId = R.id.boxView;
                View boxView = ViewBindings.findChildViewById(view, R.id.boxView);
                if (boxView != null) {
                    missingId = R.id.contentLayout;
                    ConstraintLayout contentView = ViewBindings.findChildViewById(view, R.id.contentLayout);
                    if (contentView != null) {
                        missingId = R.id.labelLeft;
                        TextView leftLabelView = ViewBindings.findChildViewById(view, R.id.labelLeft);
                        if (leftLabelView != null) {
                            missingId = R.id.labelRight;
                            TextView rightLabelView = ViewBindings.findChildViewById(view, R.id.labelRight);
                            if (rightLabelView != null) {
                                missingId = R.id.rightIcon;
                                ImageView leftIconView = ViewBindings.findChildViewById(view, R.id.rightIcon);
                                if (leftIconView != null) {
                                    missingId = R.id.badgeIcon;
                                    ImageView rightIconView = ViewBindings.findChildViewById(view, R.id.badgeIcon);
                                    if (rightIconView != null) {
                                        ConstraintLayout rootView = (ConstraintLayout) view;
                                        missingId = R.id.topIcon;
                                        ImageView topIconView = ViewBindings.findChildViewById(view, R.id.topIcon);
                                        if (topIconView != null) {
                                            // Only the background, box and two label views go into
                                            // the binding; the lookups for the icons and the
                                            // content layout act as presence checks.
                                            binding = new FeTextTwoLayoutBinding(backgroundView, boxView, leftLabelView, rightLabelView);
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
        // Reached only after a failed lookup; the NullPointerException carries the full resource
        // name of that view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
