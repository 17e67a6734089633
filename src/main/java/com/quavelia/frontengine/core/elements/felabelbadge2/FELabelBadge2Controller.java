/*
 * Binds a FELabelBadge2 model onto its inflated layout in one of two modes. initView must run
 * first: it resolves the required child views and builds the binding, failing with the id of the
 * first missing one. updateElement then applies the background, box, border and padding, and shows
 * either one flex badge framed by two coloured strips (when badge.flexColor is set) or a label
 * plus a positioned, optionally rounded badge. The bound flag limits that work to the first
 * successful call, while error and debug views are handled on every call.
 */
package com.quavelia.frontengine.core.elements.felabelbadge2;

import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.a_2;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.datepicker.e;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeLabelBadge2LayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FEBoxHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FELabelBadge2Controller extends FEElementController {
    /**
     * Set only by initView; updateElement dereferences it, so initView must have run on this
     * controller first.
     */
    public FeLabelBadge2LayoutBinding binding;

    /**
     * One instance serves both the label and the badge text views, attached to each only when its
     * submit is non-null, after the element and submit are stored on that view as tags under
     * R.id.element and R.id.submit.
     */
    public final e clickListener = new e(20, this);


    /**
     * The cast assumes the FELabelBadge2 that created this controller; content, label and badge
     * are read without null checks in both modes.
     */
    @Override
    public final void updateElement(FEElement baseElement) {
        FELabelBadge2 element = (FELabelBadge2) baseElement;

        // Returning here happens before bound is set, so a later call whose error is gone still
        // performs the full bind.
        if (UIHelper.addErrorView(rootLayout, element.content.errorInfo)) return;
        UIHelper.addDebugLabel(rootLayout, element);

        // After the first full bind, further calls only refresh the error view and debug label
        // above.
        if (bound) return;

        binding.backgroundView.setBackgroundColor(FEColor.resolve(element.content.backgroundColor));

        FEBoxHelper.applyBox(element.content.box, binding.boxView);

        // The border goes to the controller's icon views, not to views held in the binding.
        BorderHelper.applyBorder(element.content.border, rightIcon, topIcon, badgeIcon, leftIcon);

        UIHelper.applyPadding(contentLayout, element.content.padding);

        // Flex mode hides the label and badgeLayout and shows only the flex text between two
        // strips painted in flexColor.
        if (element.content.badge.flexColor != null) {
            UIHelper.setBiasPercent(binding.mainLayout, element.content.label.widthPercent);

            binding.labelTextView.setVisibility(View.GONE);
            binding.badgeLayout.setVisibility(View.GONE);
            binding.flexBadgeTextView.setVisibility(View.VISIBLE);
            binding.flexColorEndView.setVisibility(View.VISIBLE);
            binding.flexColorStartView.setVisibility(View.VISIBLE);

            // Any positive widthPercent gives the flex layout a 4 dp left inset; 0, the default
            // when the key is absent, leaves its padding untouched.
            if (element.content.label.widthPercent > 0) {
                binding.flexBadgeLayout.setPadding(
                        (int) UIHelper.dpToPx(4, rootLayout.getContext()),
                        0,
                        0,
                        0
                );
            }

            TextViewHelper.applyTextInfo(
                    binding.flexBadgeTextView,
                    element.content.badge.textInfo,
                    element.content.badge.htmlText
            );
            binding.flexBadgeTextView.setLineSpacing(0f, element.content.badge.lineSpacing == 0 ? 1 : element.content.badge.lineSpacing);

            // Underlining replaces the text set by applyTextInfo with plain textInfo.text spanned
            // over its full length, so for "Sale" the span covers 0 to 4.
            if (element.content.badge.underline) {
                SpannableString orConfig = new SpannableString(element.content.badge.textInfo.text);
                orConfig.setSpan(new UnderlineSpan(), 0, orConfig.length(), 0);
                binding.flexBadgeTextView.setText(orConfig);
            }

            binding.flexColorStartView.setBackgroundColor(FEColor.resolve(element.content.badge.flexColor));
            binding.flexColorEndView.setBackgroundColor(FEColor.resolve(element.content.badge.flexColor));
        } else {
            UIHelper.setBiasPercent(binding.mainLayout, element.content.label.widthPercent);

            TextViewHelper.applyTextInfo(
                    binding.labelTextView,
                    element.content.label.textInfo,
                    element.content.label.htmlText
            );
            binding.labelTextView.setLineSpacing(0f, element.content.label.lineSpacing == 0 ? 1 : element.content.label.lineSpacing);

            if (element.content.label.underline) {
                SpannableString orConfig = new SpannableString(element.content.label.textInfo.text);
                orConfig.setSpan(new UnderlineSpan(), 0, orConfig.length(), 0);
                binding.labelTextView.setText(orConfig);
            }

            if (element.content.label.submit != null) {
                binding.labelTextView.setTag(R.id.element, element);
                binding.labelTextView.setTag(R.id.submit, element.content.label.submit);
                binding.labelTextView.setOnClickListener(clickListener);
            }

            TextViewHelper.applyTextInfo(
                    binding.badgeTextView,
                    element.content.badge.textInfo,
                    element.content.badge.htmlText
            );

            // Without backColor the badge keeps its layout background; with it, roundness must
            // also be present, since every corner is read from it.
            if (element.content.badge.backColor != null) {
                GradientDrawable shape = new GradientDrawable();

                shape.setColor(FEColor.resolve(element.content.badge.backColor));

                // setCornerRadii takes four x/y pairs ordered top-left, top-right, bottom-right,
                // bottom-left; each dp value fills both radii of its corner, so topLeft 8 gives a
                // circular 8 dp top-left corner.
                shape.setCornerRadii(
                        new float[]{
                                UIHelper.dpToPx(element.content.badge.roundness.topLeft, rootLayout.getContext()),
                                UIHelper.dpToPx(element.content.badge.roundness.topLeft, rootLayout.getContext()),
                                UIHelper.dpToPx(element.content.badge.roundness.topRight, rootLayout.getContext()),
                                UIHelper.dpToPx(element.content.badge.roundness.topRight, rootLayout.getContext()),
                                UIHelper.dpToPx(element.content.badge.roundness.bottomRight, rootLayout.getContext()),
                                UIHelper.dpToPx(element.content.badge.roundness.bottomRight, rootLayout.getContext()),
                                UIHelper.dpToPx(element.content.badge.roundness.bottomLeft, rootLayout.getContext()),
                                UIHelper.dpToPx(element.content.badge.roundness.bottomLeft, rootLayout.getContext())
                        }
                );

                binding.badgeTextView.setBackground(shape);
            }

            binding.badgeTextView.setLineSpacing(0f, element.content.badge.lineSpacing == 0 ? 1 : element.content.badge.lineSpacing);

            if (element.content.badge.underline) {
                SpannableString orConfig = new SpannableString(element.content.badge.textInfo.text);
                orConfig.setSpan(new UnderlineSpan(), 0, orConfig.length(), 0);
                binding.badgeTextView.setText(orConfig);
            }

            if (element.content.badge.submit != null) {
                binding.badgeTextView.setTag(R.id.element, element);
                binding.badgeTextView.setTag(R.id.submit, element.content.badge.submit);
                binding.badgeTextView.setOnClickListener(clickListener);
            }

            // Constraints are copied from badgeLayout's children, edited for cvBadge (the view
            // initView found as the badge text) and written back by applyTo; target id 0 is
            // ConstraintSet.PARENT_ID, so each connect pins a badge edge to the same edge of
            // badgeLayout.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(binding.badgeLayout);

            // Matched case-insensitively: top and bottom pin one edge and clear the other, middle
            // pins both so the badge centres vertically; any other value leaves the cloned
            // vertical constraints as they were.
            if (element.content.badge.vPosition.equalsIgnoreCase("top")) {
                constraintSet.connect(R.id.cvBadge, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
                constraintSet.clear(R.id.cvBadge, ConstraintSet.BOTTOM);
            } else if (element.content.badge.vPosition.equalsIgnoreCase("bottom")) {
                constraintSet.connect(R.id.cvBadge, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);
                constraintSet.clear(R.id.cvBadge, ConstraintSet.TOP);
            } else if (element.content.badge.vPosition.equalsIgnoreCase("middle")) {
                constraintSet.connect(R.id.cvBadge, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0);
                constraintSet.connect(R.id.cvBadge, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);
            }

            // hPosition follows the same pattern with left, center and right, using LEFT and RIGHT
            // anchors rather than start and end.
            if (element.content.badge.hPosition.equalsIgnoreCase("left")) {
                constraintSet.connect(R.id.cvBadge, ConstraintSet.LEFT, 0, ConstraintSet.LEFT, 0);
                constraintSet.clear(R.id.cvBadge, ConstraintSet.RIGHT);
            } else if (element.content.badge.hPosition.equalsIgnoreCase("center")) {
                constraintSet.connect(R.id.cvBadge, ConstraintSet.LEFT, 0, ConstraintSet.LEFT, 0);
                constraintSet.connect(R.id.cvBadge, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT, 0);
            } else if (element.content.badge.hPosition.equalsIgnoreCase("right")) {
                constraintSet.clear(R.id.cvBadge, ConstraintSet.LEFT);
                constraintSet.connect(R.id.cvBadge, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT, 0);
            }

            constraintSet.applyTo(binding.badgeLayout);

            // View.post queues the task on the main thread to run after this method returns, so it
            // sees the badge constraints already applied above.
            binding.mainLayout.post(new a_2(7, this));
        }

        // A separator is added in both modes, using the same box and padding applied to the
        // content above.
        if (element.content.separator != null)
            UIHelper.addSeparator(
                    rootLayout,
                    contentLayout,
                    element.content.separator,
                    element.content.box,
                    element.content.padding
            );

        // Set last, so a bind that throws part way is retried in full on the next call.
        bound = true;
    }


    /**
     * bindViews runs first; then required children are looked up in a fixed order while id holds
     * the one being checked, so a failure names exactly the first missing view.
     */
    @Override
    public final void initView(FEContentViewModel viewModel, View view) {
        bindViews(viewModel, view);
        int id = R.id.backgroundView;
        View backgroundView = ViewBindings.findChildViewById(view, R.id.backgroundView);
        if (backgroundView != null) {
            id = R.id.cvBadge;
            TextView badgeTextView = (TextView) ViewBindings.findChildViewById(view, R.id.cvBadge);
            if (badgeTextView != null) {
                id = R.id.leftIcon;
                // The icon, content and top-icon views are only checked for presence; none of them
                // is passed into the binding.
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon) != null) {
                    id = R.id.boxView;
                    View boxView = ViewBindings.findChildViewById(view, R.id.boxView);
                    if (boxView != null) {
                        id = R.id.contentLayout;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) != null) {
                            id = R.id.flexContainer;
                            ConstraintLayout flexBadgeLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.flexContainer);
                            if (flexBadgeLayout != null) {
                                id = R.id.flexText;
                                TextView flexBadgeTextView = (TextView) ViewBindings.findChildViewById(view, R.id.flexText);
                                if (flexBadgeTextView != null) {
                                    id = R.id.labelTextView;
                                    TextView labelTextView = (TextView) ViewBindings.findChildViewById(view, R.id.labelTextView);
                                    if (labelTextView != null) {
                                        id = R.id.rightIcon;
                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon) != null) {
                                            id = R.id.labelContainer;
                                            ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.labelContainer);
                                            if (mainLayout != null) {
                                                id = R.id.firstFlexView;
                                                View flexColorStartView = ViewBindings.findChildViewById(view, R.id.firstFlexView);
                                                if (flexColorStartView != null) {
                                                    id = R.id.badgeIcon;
                                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) != null) {
                                                        id = R.id.label2Layout;
                                                        ConstraintLayout badgeLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.label2Layout);
                                                        if (badgeLayout != null) {
                                                            id = R.id.secondFlexView;
                                                            View flexColorEndView = ViewBindings.findChildViewById(view, R.id.secondFlexView);
                                                            if (flexColorEndView != null) {
                                                                ConstraintLayout rootView = (ConstraintLayout) view;
                                                                id = R.id.topIcon;
                                                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon) != null) {
                                                                    // badgeTextView is the view under R.id.cvBadge, and
                                                                    // mainLayout, flexBadgeLayout, flexColorStartView
                                                                    // and flexColorEndView come from labelContainer,
                                                                    // flexContainer, firstFlexView and secondFlexView.
                                                                    binding = new FeLabelBadge2LayoutBinding(
                                                                            backgroundView, badgeTextView,
                                                                            boxView, flexBadgeLayout,
                                                                            flexBadgeTextView, labelTextView,
                                                                            mainLayout, flexColorStartView,
                                                                            badgeLayout, flexColorEndView
                                                                    );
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
        // Reached only when a lookup returned null; with no secondFlexView child, for example, id
        // is R.id.secondFlexView and the message ends with that resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
