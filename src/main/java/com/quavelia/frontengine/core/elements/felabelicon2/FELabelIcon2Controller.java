/*
 * Binds and styles the element with a label and an icon on each side. initView checks every
 * required child view in the inflated layout and stores six of them in binding. updateElement then
 * reads FELabelIcon2 content to set colours, box, border, padding, vertical icon placement,
 * images, texts, width shares and tap handling, relying on the binding from initView. The
 * inherited bound flag limits the styling to the first call, while the error and debug steps
 * repeat on every call.
 */
package com.quavelia.frontengine.core.elements.felabelicon2;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.datepicker.e;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeLabelIcon2LayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FEBoxHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FELabelIcon2Controller extends FEElementController {

    public FeLabelIcon2LayoutBinding binding;

    /**
     * One listener shared by all four bindSubmit calls, for both icons and both labels.
     */
    public final e submitListener = new e(22, this);

    @Override
    public final void initView(FEContentViewModel viewModel, View root) {
        // Runs before the lookups, so its effect stands even when a missing view makes this method
        // throw.
        bindViews(viewModel, root);
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id = R.id.backgroundView;
        View background = ViewBindings.findChildViewById(root, R.id.backgroundView);
        if (background != null) {
            id = R.id.leftIcon;
            if ((ImageView) ViewBindings.findChildViewById(root, R.id.leftIcon) != null) {
                id = R.id.boxView;
                View divider = ViewBindings.findChildViewById(root, R.id.boxView);
                if (divider != null) {
                    id = R.id.contentLayout;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.contentLayout) != null) {
                        id = R.id.label_left_icon;
                        ImageView iconLeft = (ImageView) ViewBindings.findChildViewById(root, R.id.label_left_icon);
                        if (iconLeft != null) {
                            id = R.id.label_right_icon;
                            ImageView iconRight = (ImageView) ViewBindings.findChildViewById(root, R.id.label_right_icon);
                            if (iconRight != null) {
                                id = R.id.labelLeft;
                                TextView labelLeft = (TextView) ViewBindings.findChildViewById(root, R.id.labelLeft);
                                if (labelLeft != null) {
                                    id = R.id.labelRight;
                                    TextView labelRight = (TextView) ViewBindings.findChildViewById(root, R.id.labelRight);
                                    if (labelRight != null) {
                                        id = R.id.rightIcon;
                                        if ((ImageView) ViewBindings.findChildViewById(root, R.id.rightIcon) != null) {
                                            id = R.id.badgeIcon;
                                            if ((ImageView) ViewBindings.findChildViewById(root, R.id.badgeIcon) != null) {
                                                // Root itself must be a ConstraintLayout, or this
                                                // cast throws ClassCastException before the last
                                                // check.
                                                ConstraintLayout layout = (ConstraintLayout) root;
                                                id = R.id.topIcon;
                                                if ((ImageView) ViewBindings.findChildViewById(root, R.id.topIcon) != null) {
                                                    // Six views are stored; the rest were looked up only
                                                    // to confirm they exist.
                                                    this.binding = new FeLabelIcon2LayoutBinding(background, divider, iconLeft, iconRight,
                                                            labelLeft, labelRight);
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
        // Turns the last id tried into its full resource name for the exception message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement element) {
        FELabelIcon2 label = (FELabelIcon2) element;

        // A true result means an error view stands in for the element and nothing else is drawn.
        if (UIHelper.addErrorView(this.rootLayout, label.content.errorInfo)) return;
        UIHelper.addDebugLabel(this.rootLayout, label);
        // bound is set only at the end, so the styling below runs once per controller.
        if (bound) return;
        binding.labelBackground.setBackgroundColor(FEColor.resolve(label.content.backgroundColor));
        FEBoxHelper.applyBox(label.content.box, binding.labelDivider);
        // These four edge views are inherited fields of the controller, not part of binding.
        BorderHelper.applyBorder(label.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
        UIHelper.applyPadding(this.contentLayout, label.content.padding);

        ConstraintSet set = new ConstraintSet();
        // Starts from the layout's current constraints, so only the icons' vertical links change
        // when the set is applied.
        set.clone(contentLayout);

        // Each icon is placed separately: "top" pins its top, "middle" pins top and bottom to
        // centre it, and any other value pins its bottom. Case is ignored, and a null vPosition
        // throws NullPointerException.
        if (label.content.iconLeft.vPosition.equalsIgnoreCase("top")) {
            set.connect(R.id.label_left_icon, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        } else if (label.content.iconLeft.vPosition.equalsIgnoreCase("middle")) {
            set.connect(R.id.label_left_icon, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            set.connect(R.id.label_left_icon, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        } else {
            set.connect(R.id.label_left_icon, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        }

        // The same rule applies to the right icon, read from iconRight.
        if (label.content.iconRight.vPosition.equalsIgnoreCase("top")) {
            set.connect(R.id.label_right_icon, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        } else if (label.content.iconRight.vPosition.equalsIgnoreCase("middle")) {
            set.connect(R.id.label_right_icon, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            set.connect(R.id.label_right_icon, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        } else {
            set.connect(R.id.label_right_icon, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        }

        // Nothing above takes effect on screen until the set is written back here.
        set.applyTo(contentLayout);
        ImageHelper.loadImage(binding.iconLeft, label.content.iconLeft.imageURL);
        UIHelper.setBiasPercent(binding.iconLeft, label.content.iconLeft.widthPercent);
        UIHelper.bindSubmit(binding.iconLeft, label, label.content.iconLeft.submit, submitListener);
        // Both labels and the left icon each pass their own widthPercent to setBiasPercent.
        UIHelper.setBiasPercent(binding.labelLeft, label.content.labelLeft.widthPercent);
        TextViewHelper.applyTextInfo(binding.labelLeft, label.content.labelLeft.textInfo, label.content.labelLeft.htmlText);
        UIHelper.bindSubmit(binding.labelLeft, label, label.content.labelLeft.submit, submitListener);
        // The value is a line-height multiplier with no extra spacing added. It stays 0.0f if
        // the JSON omits it, and then the default multiplier of 1.0f is used.
        binding.labelLeft.setLineSpacing(0.0f, label.content.labelLeft.lineSpacing == 0.0f ? 1.0f : label.content.labelLeft.lineSpacing);

        // Swaps the text applyTextInfo set for textInfo.text under one UnderlineSpan spanning all
        // of it.
        if (label.content.labelLeft.underline) {
            SpannableString content = new SpannableString(label.content.labelLeft.textInfo.text);
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            binding.labelLeft.setText(content);
        }

        UIHelper.setBiasPercent(binding.labelRight, label.content.labelRight.widthPercent);
        TextViewHelper.applyTextInfo(binding.labelRight, label.content.labelRight.textInfo, label.content.labelRight.htmlText);
        UIHelper.bindSubmit(binding.labelRight, label, label.content.labelRight.submit, submitListener);
        // Same fallback as the left label: an omitted lineSpacing of 0 becomes the multiplier 1.0.
        binding.labelRight.setLineSpacing(0.0f, label.content.labelRight.lineSpacing == 0.0f ? 1.0f : label.content.labelRight.lineSpacing);

        // Same underline swap as the left label, using the right label's own text.
        if (label.content.labelRight.underline) {
            SpannableString content = new SpannableString(label.content.labelRight.textInfo.text);
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            binding.labelRight.setText(content);
        }

        // Worked example for the right icon's share below: with 20, 30 and 30 it gets 100 - 20 -
        // 30 - 30 = 20, and with all three omitted it gets 100. A sum above 100 passes a negative
        // value.
        ImageHelper.loadImage(binding.iconRight, label.content.iconRight.imageURL);
        // The right icon takes whatever width the other three views leave over.
        UIHelper.setBiasPercent(binding.iconRight, 100 - label.content.iconLeft.widthPercent - label.content.labelLeft.widthPercent - label.content.labelRight.widthPercent);
        UIHelper.bindSubmit(binding.iconRight, label, label.content.iconRight.submit, submitListener);
        // A separator is added only when the JSON supplies one, together with the box and padding
        // settings.
        if (label.content.separator != null)
            UIHelper.addSeparator(this.rootLayout, this.contentLayout, label.content.separator, label.content.box, label.content.padding);

        // Marks the element styled so repeat calls stop at the bound check.
        this.bound = true;
    }
}
