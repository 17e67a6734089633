/*
 * Binds and styles the single label-with-icon element. initView checks that every required child
 * view exists in the inflated layout and keeps four of them in binding. updateElement then reads
 * the FELabelIcon content to set colours, box, border, padding, constraints, image, text and tap
 * handling, so it relies on initView having set binding. The inherited bound flag limits that
 * styling to the first call, while the error and debug steps repeat on every call.
 */
package com.quavelia.frontengine.core.elements.felabelicon;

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
import com.quavelia.frontengine.core.databinding.FeLabelIconLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FEBoxHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FELabelIconController extends FEElementController {

    public FeLabelIconLayoutBinding binding;

    /**
     * One listener object shared by both bindSubmit calls in updateElement, for the icon and for
     * the label text.
     */
    public final e submitListener = new e(21, this);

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
                        id = R.id.label_icon;
                        ImageView icon = (ImageView) ViewBindings.findChildViewById(root, R.id.label_icon);
                        if (icon != null) {
                            id = R.id.label_text;
                            TextView text = (TextView) ViewBindings.findChildViewById(root, R.id.label_text);
                            if (text != null) {
                                id = R.id.rightIcon;
                                if ((ImageView) ViewBindings.findChildViewById(root, R.id.rightIcon) != null) {
                                    id = R.id.badgeIcon;
                                    if ((ImageView) ViewBindings.findChildViewById(root, R.id.badgeIcon) != null) {
                                        // Root itself must be a ConstraintLayout; any other type
                                        // throws ClassCastException before the last check.
                                        ConstraintLayout layout = (ConstraintLayout) root;
                                        id = R.id.topIcon;
                                        if ((ImageView) ViewBindings.findChildViewById(root, R.id.topIcon) != null) {
                                            // Only these four views are stored; the other lookups
                                            // serve only to confirm the views exist.
                                            this.binding = new FeLabelIconLayoutBinding(background, divider, icon, text);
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
        // Turns the last id tried into its full resource name, so the exception names the view
        // that was not found.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement element) {
        FELabelIcon label = (FELabelIcon) element;

        // When this returns true, an error view stands in for the element and nothing else is
        // drawn.
        if (UIHelper.addErrorView(this.rootLayout, label.content.errorInfo)) return;
        // Runs on every call, ahead of the bound check below.
        UIHelper.addDebugLabel(this.rootLayout, label);
        // bound is set only at the end of this method, so all styling below runs once; later calls
        // stop after the error and debug steps.
        if (bound) return;
        binding.labelBackground.setBackgroundColor(FEColor.resolve(label.content.backgroundColor));
        FEBoxHelper.applyBox(label.content.box, binding.labelDivider);
        // The four edge views are inherited fields of the controller, not part of binding.
        BorderHelper.applyBorder(label.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
        UIHelper.applyPadding(this.contentLayout, label.content.padding);

        // Cloning copies the layout's current constraints, so only the connections set below
        // differ when the set is applied.
        ConstraintSet set = new ConstraintSet();
        set.clone(contentLayout);

        // Any value other than "left", in any case, puts the icon on the right; a null position
        // throws NullPointerException here.
        if (label.content.icon.position.equalsIgnoreCase("left")) {
            set.connect(R.id.label_icon, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
            // The text starts a 4 dp gap, after dpToPx, to the right of the icon and stretches to
            // the parent's right edge.
            set.connect(R.id.label_text, ConstraintSet.LEFT, R.id.label_icon, ConstraintSet.RIGHT, (int)UIHelper.dpToPx(4.0f, contentLayout.getContext()));
            set.connect(R.id.label_text, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
            set.connect(R.id.label_text, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        } else {
            // Mirror of the left case: icon on the right edge, text ending 4 dp before it; only
            // this branch also pins the text to the bottom.
            set.connect(R.id.label_icon, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
            set.connect(R.id.label_text, ConstraintSet.RIGHT, R.id.label_icon, ConstraintSet.LEFT, (int)UIHelper.dpToPx(4.0f, contentLayout.getContext()));
            set.connect(R.id.label_text, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
            set.connect(R.id.label_text, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            set.connect(R.id.label_text, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        }

        // "top" pins the icon's top, "middle" pins top and bottom so the icon is centred, and any
        // other value pins its bottom; case is ignored, and a null vPosition throws.
        if (label.content.icon.vPosition.equalsIgnoreCase("top")) {
            set.connect(R.id.label_icon, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        } else if (label.content.icon.vPosition.equalsIgnoreCase("middle")) {
            set.connect(R.id.label_icon, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            set.connect(R.id.label_icon, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        } else {
            set.connect(R.id.label_icon, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        }

        // Writes the edited constraints back onto contentLayout; nothing above is visible until
        // this call.
        set.applyTo(contentLayout);

        ImageHelper.loadImage(binding.labelIcon, label.content.icon.imageURL);
        UIHelper.setBiasPercent(binding.labelIcon, label.content.icon.widthPercent);
        UIHelper.bindSubmit(binding.labelIcon, label, label.content.icon.submit, submitListener);
        // htmlText is passed through as applyTextInfo's flag alongside the text and style.
        TextViewHelper.applyTextInfo(binding.labelText, label.content.label.textInfo, label.content.label.htmlText);
        UIHelper.bindSubmit(binding.labelText, label, label.content.label.submit, submitListener);
        // The value is the line-height multiplier with no extra spacing added. If the JSON omits
        // it, it stays 0.0f and the normal multiplier of 1.0f is used instead.
        binding.labelText.setLineSpacing(0.0f, label.content.label.lineSpacing == 0.0f ? 1.0f : label.content.label.lineSpacing);

        // Replaces the text applyTextInfo set with textInfo.text under a single UnderlineSpan
        // running from 0 to its length.
        if (label.content.label.underline) {
            SpannableString content = new SpannableString(label.content.label.textInfo.text);
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            binding.labelText.setText(content);
        }

        // androidPadding becomes left padding only; top, right and bottom are reset to 0, and an
        // omitted value gives no padding.
        binding.labelText.setPadding((int)UIHelper.dpToPx(label.content.androidPadding, rootLayout.getContext()), 0, 0, 0);

        // A separator is added only when the JSON supplies one; it also receives the box and
        // padding settings.
        if (label.content.separator != null)
            UIHelper.addSeparator(this.rootLayout, this.contentLayout, label.content.separator, label.content.box, label.content.padding);

        // Marks the element styled so repeat calls stop at the bound check.
        this.bound = true;
    }
}
