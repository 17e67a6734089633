/*
 * Binds a bar of three tabs, each a label with an indicator line beneath it. initView checks that
 * every expected child view exists, keeps the three label views and three line views in a binding,
 * and registers one shared listener on all three labels. The first error-free updateElement call
 * styles each label and tags it with the element and that link's submit data. It also shows the
 * line under each selected link. The inherited bound flag then stops later calls from binding
 * again.
 */
package com.quavelia.frontengine.core.elements.fetabthree;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.datepicker.e;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeTabThreeLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FETabThreeController extends FEElementController {
    public FeTabThreeLayoutBinding binding;

    @Override
    public final void initView(FEContentViewModel feItem, View view) {
        bindViews(feItem, view);
        // Look up every view of the layout; the id of the first missing one is reported
        int id;
        // The labeled block works as a jump. Each failed lookup breaks out with id still naming
        // the missing view, and only a complete pass reaches the return, so the code after the
        // block runs only on failure.
        missingId:
        {
            // Lookups run in a fixed order, so when several views are missing the message names
            // the earliest one in this sequence. Only the six label and line views are kept; icons
            // and layouts are checked for presence alone.
            id = R.id.leftIcon;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.rightIcon;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.feTabTwoConstraintLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.leftIndicatorView;
            View leftLine = ViewBindings.findChildViewById(view, id);
            if (leftLine == null) {
                break missingId;
            }
            id = R.id.leftLabelView;
            TextView leftLabel = ViewBindings.findChildViewById(view, id);
            if (leftLabel == null) {
                break missingId;
            }
            id = R.id.feTabThreeMiddleLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.middleLine;
            View middleLine = ViewBindings.findChildViewById(view, id);
            if (middleLine == null) {
                break missingId;
            }
            id = R.id.middleLabel;
            TextView middleLabel = ViewBindings.findChildViewById(view, id);
            if (middleLabel == null) {
                break missingId;
            }
            id = R.id.badgeIcon;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.feTabThreeFeTabTwoConstraintLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.rightIndicatorView;
            View rightLine = ViewBindings.findChildViewById(view, id);
            if (rightLine == null) {
                break missingId;
            }
            id = R.id.rightLabelView;
            TextView rightLabel = ViewBindings.findChildViewById(view, id);
            if (rightLabel == null) {
                break missingId;
            }
            ConstraintLayout tabRoot = (ConstraintLayout) view;
            id = R.id.topIcon;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            // The binding is built only after all fourteen lookups succeed, so it never holds a
            // partial set of views.
            binding = new FeTabThreeLayoutBinding(leftLine, leftLabel, middleLine, middleLabel, rightLine, rightLabel);
            // The same listener instance is registered on all three labels; each label later
            // carries its own element and submit tags.
            binding.leftLabel.setOnClickListener(clickListener);
            binding.rightLabel.setOnClickListener(clickListener);
            binding.middleLabel.setOnClickListener(clickListener);
            return;
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * This is a field initializer, so it is assigned during construction. It is therefore already
     * set when initView registers it, even though it is declared below that method.
     */
    public final e clickListener = new e(29, this);

    @Override
    public final void updateElement(FEElement element) {
        final FETabThree tabEight = (FETabThree) element;
        // If an error view is added, nothing else happens and bound is not set, so a later
        // error-free call still binds.
        if (!UIHelper.addErrorView(rootLayout, tabEight.content.errorInfo)) {
            UIHelper.addDebugLabel(rootLayout, tabEight);
            // bound is inherited; once true, later calls skip all styling, tagging and indicator
            // work.
            if (!bound) {
                contentLayout.setBackgroundColor(FEColor.resolve(tabEight.content.backgroundColor));
                BorderHelper.applyBorder(tabEight.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
                UIHelper.applyPadding(contentLayout, tabEight.content.padding);
                // Each tab repeats the same steps in turn: text style, element tag, submit tag,
                // then the indicator line.
                TextViewHelper.applyTextInfo(binding.leftLabel, tabEight.content.leftLink.label.textInfo, false);
                // Tags are keyed by resource ids, so the element and the link's FESubmit sit on
                // the same label without overwriting each other.
                binding.leftLabel.setTag(R.id.TAG_ELEMENT, tabEight);
                binding.leftLabel.setTag(R.id.TAG_SUBMIT, tabEight.content.leftLink.submit);
                // Each selected flag is read on its own, so zero, one or several lines may show,
                // all in lineColor. Unselected lines use INVISIBLE, which keeps their layout
                // space, unlike GONE, so the labels do not shift.
                if (tabEight.content.leftLink.selected) {
                    binding.leftLine.setBackgroundColor(FEColor.resolve(tabEight.content.lineColor));
                    binding.leftLine.setVisibility(View.VISIBLE);
                } else {
                    binding.leftLine.setVisibility(View.INVISIBLE);
                }
                TextViewHelper.applyTextInfo(binding.middleLabel, tabEight.content.middleLink.label.textInfo, false);
                binding.middleLabel.setTag(R.id.TAG_ELEMENT, tabEight);
                binding.middleLabel.setTag(R.id.TAG_SUBMIT, tabEight.content.middleLink.submit);
                if (tabEight.content.middleLink.selected) {
                    binding.middleLine.setBackgroundColor(FEColor.resolve(tabEight.content.lineColor));
                    binding.middleLine.setVisibility(View.VISIBLE);
                } else {
                    binding.middleLine.setVisibility(View.INVISIBLE);
                }
                TextViewHelper.applyTextInfo(binding.rightLabel, tabEight.content.rightLink.label.textInfo, false);
                binding.rightLabel.setTag(R.id.TAG_ELEMENT, tabEight);
                binding.rightLabel.setTag(R.id.TAG_SUBMIT, tabEight.content.rightLink.submit);
                if (tabEight.content.rightLink.selected) {
                    binding.rightLine.setBackgroundColor(FEColor.resolve(tabEight.content.lineColor));
                    binding.rightLine.setVisibility(View.VISIBLE);
                } else {
                    binding.rightLine.setVisibility(View.INVISIBLE);
                }
                // Set only after all three tabs are handled; an exception partway through leaves
                // it false.
                bound = true;
            }
        }
    }
}
