/*
 * Binds an item link element to its inflated layout. initView must run first: it checks that every
 * required child view exists and builds the binding that updateElement later reads. updateElement
 * casts the element to FEItemLink and handles the error view and debug label. On its first full
 * pass it also styles the row, loads the image, formats both labels, reworks their vertical
 * constraints and wires clicks through clickListener. The inherited bound flag keeps that styling
 * to one pass; later calls only repeat the error check and debug label.
 */
package com.quavelia.frontengine.core.elements.feitemlink;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.datepicker.e;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeItemLinkLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.feblockstatus.CornerRadiusHelper;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FEBoxHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FEItemLinkController extends FEElementController {
    /**
     * Assigned only at the end of initView, after every lookup succeeds; updateElement
     * dereferences it, so updateElement must not run before a successful initView.
     */
    public FeItemLinkLayoutBinding binding;

    @Override
    public final void initView(FEContentViewModel contentViewModel, View rootView) {
        // Called before the lookups, so it has already run even when this method later throws.
        bindViews(contentViewModel, rootView);
        // Looks up every required view of the layout; the id of the first missing one is reported.
        int missingId = R.id.backgroundView;
        View itemBackground = ViewBindings.findChildViewById(rootView, R.id.backgroundView);
        if (itemBackground != null) {
            missingId = R.id.leftIcon;
            if (ViewBindings.<ImageView>findChildViewById(rootView, R.id.leftIcon) != null) {
                missingId = R.id.boxView;
                View itemBox = ViewBindings.findChildViewById(rootView, R.id.boxView);
                if (itemBox != null) {
                    missingId = R.id.contentLayout;
                    ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
                    if (itemLayout != null) {
                        missingId = R.id.itemIcon;
                        ImageView itemImage = ViewBindings.findChildViewById(rootView, R.id.itemIcon);
                        if (itemImage != null) {
                            missingId = R.id.label1Text;
                            TextView label1Text = ViewBindings.findChildViewById(rootView, R.id.label1Text);
                            if (label1Text != null) {
                                missingId = R.id.label2Text;
                                TextView label2Text = ViewBindings.findChildViewById(rootView, R.id.label2Text);
                                if (label2Text != null) {
                                    missingId = R.id.rightIcon;
                                    if (ViewBindings.<ImageView>findChildViewById(rootView, R.id.rightIcon) != null) {
                                        missingId = R.id.badgeIcon;
                                        if (ViewBindings.<ImageView>findChildViewById(rootView, R.id.badgeIcon) != null) {
                                            // The cast needs the root to be a ConstraintLayout;
                                            // any other view type throws ClassCastException here,
                                            // after the earlier lookups have passed.
                                            ConstraintLayout itemRoot = (ConstraintLayout) rootView;
                                            missingId = R.id.topIcon;
                                            if (ViewBindings.<ImageView>findChildViewById(rootView, R.id.topIcon) != null) {
                                                binding = new FeItemLinkLayoutBinding(itemBackground, itemBox, itemLayout,
                                                        itemImage, label1Text, label2Text);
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
        // Reached only when a lookup returned null, so missingId holds the id set just before that
        // lookup. For example, if label1Text is found but label2Text is not, missingId is
        // label2Text, and getResourceName turns it into the name shown in the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement feElement) {
        FEItemLink feItemLink = (FEItemLink) feElement;

        // Runs on every call, before the bound check; when it returns true nothing below runs, so
        // bound stays false.
        if (UIHelper.addErrorView(rootLayout, feItemLink.content.errorInfo)) return;

        UIHelper.addDebugLabel(this.rootLayout, feItemLink);

        // After the first full pass, everything below is skipped; only the error check and debug
        // label above repeat.
        if (bound) return;

        binding.itemBackground.setBackgroundColor(FEColor.resolve(feItemLink.content.backgroundColor));

        FEBoxHelper.applyBox(feItemLink.content.box, binding.itemBox);
        BorderHelper.applyBorder(feItemLink.content.border, rightIcon, this.topIcon, badgeIcon, this.leftIcon);
        UIHelper.applyPadding(contentLayout, feItemLink.content.padding);

        // The dp height is converted to pixels and cast to int, which drops any fraction of a
        // pixel, then written straight into the existing layout params.
        contentLayout.getLayoutParams().height = (int) UIHelper.dpToPx(feItemLink.content.height, contentLayout.getContext());
        // content.image, label1 and label2 are all read without null checks, so the JSON must
        // supply them.
        ImageHelper.loadImage(binding.itemImage, feItemLink.content.image.imageURL);
        UIHelper.setBiasPercent(binding.itemImage, feItemLink.content.image.widthPercent);

        UIHelper.bindSubmit(binding.itemImage, feItemLink, feItemLink.content.image.submit, clickListener);

        // A rounded, colored shape is set behind the image only when a box color is given;
        // otherwise the image keeps its current background.
        if (feItemLink.content.image.imageBoxColor != null) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(FEColor.resolve(feItemLink.content.image.imageBoxColor));
            CornerRadiusHelper.applyCornerRadius(rootLayout, feItemLink.content.image.imageBoxRoundness, shape);
            binding.itemImage.setBackground(shape);
        }

        TextViewHelper.applyTextInfo(binding.label1Text, feItemLink.content.label1.textInfo, feItemLink.content.label1.htmlText);
        TextViewHelper.setUnderlinedText(feItemLink.content.label1.underline, feItemLink.content.label1.textInfo.text, binding.label1Text);
        UIHelper.applyPadding(binding.label1Text, feItemLink.content.label1.innerPadding);
        UIHelper.setBiasPercent(binding.label1Text, feItemLink.content.label1.widthPercent);
        // A lineSpacing of 0, which is also Gson's default when the key is absent, becomes a
        // multiplier of 1, normal spacing; a value of 1.5 passes through and gives one and a half
        // times the line height.
        binding.label1Text.setLineSpacing(0, feItemLink.content.label1.lineSpacing == 0 ? 1 : feItemLink.content.label1.lineSpacing);
        // One ConstraintSet, cloned from itemLayout, collects the vertical anchors for both labels
        // and is applied once to contentLayout after label2.
        ConstraintSet c = new ConstraintSet();
        c.clone(binding.itemLayout);
        // verticalAlign is compared case-insensitively: top pins only the top edge, bottom only
        // the bottom edge, and middle pins both so the label sits between them. Any other value
        // keeps the cloned constraints; a null value throws here.
        if (feItemLink.content.label1.verticalAlign.equalsIgnoreCase("top")) {
            c.connect(R.id.label1Text, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        } else if (feItemLink.content.label1.verticalAlign.equalsIgnoreCase("bottom")) {
            c.connect(R.id.label1Text, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        } else if (feItemLink.content.label1.verticalAlign.equalsIgnoreCase("middle")) {
            c.connect(R.id.label1Text, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            c.connect(R.id.label1Text, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        }
        UIHelper.bindSubmit(binding.label1Text, feItemLink, feItemLink.content.label1.submit, clickListener);

        // label2 goes through label1's steps except that no width bias is set.
        TextViewHelper.applyTextInfo(binding.label2Text, feItemLink.content.label2.textInfo, feItemLink.content.label2.htmlText);
        TextViewHelper.setUnderlinedText(feItemLink.content.label2.underline, feItemLink.content.label2.textInfo.text, binding.label2Text);
        UIHelper.applyPadding(binding.label2Text, feItemLink.content.label2.innerPadding);
        binding.label2Text.setLineSpacing(0, feItemLink.content.label2.lineSpacing == 0 ? 1 : feItemLink.content.label2.lineSpacing);
        if (feItemLink.content.label2.verticalAlign.equalsIgnoreCase("top")) {
            c.connect(R.id.label2Text, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        } else if (feItemLink.content.label2.verticalAlign.equalsIgnoreCase("bottom")) {
            c.connect(R.id.label2Text, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        } else if (feItemLink.content.label2.verticalAlign.equalsIgnoreCase("middle")) {
            c.connect(R.id.label2Text, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            c.connect(R.id.label2Text, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        }
        // Applied only after both labels' anchors are added, so one call updates both.
        c.applyTo(contentLayout);
        UIHelper.bindSubmit(binding.label2Text, feItemLink, feItemLink.content.label2.submit, clickListener);

        // The separator is optional; a null value skips it.
        if (feItemLink.content.separator != null) {
            UIHelper.addSeparator(rootLayout, contentLayout, feItemLink.content.separator, feItemLink.content.box, feItemLink.content.padding);
        }

        // Set last, so a throw anywhere above leaves bound false and the next update repeats the
        // whole pass.
        bound = true;
    }

    /**
     * An instance field, so it exists from construction and is ready when updateElement hands it
     * to bindSubmit for the image and both labels.
     */
    public final e clickListener = new e(15, this);
}
