/*
 * Renders a three-button element onto a layout bound in initView, which must run first: it calls
 * bindViews, checks that every required child view exists and stores four of them in binding,
 * which updateElement then reads. updateElement casts the element, stops if an error view is
 * shown, adds a debug label and, only while bound is false, styles each present button with a
 * normal/pressed background, text, optional click tags and a left margin, then sets bound so later
 * calls skip the styling. All clickable buttons share one ClickHandler.
 */
package com.quavelia.frontengine.core.elements.fethreebuttons;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeThreeButtonsLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.feblockstatus.CornerRadiusHelper;
import com.quavelia.frontengine.core.elements.fetabtwo.ClickHandler;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FEThreeButtonsController extends FEElementController
{

    /**
     * Assigned only when initView finds every required view; updateElement reads it, so it relies
     * on initView having succeeded first.
     */
    public FeThreeButtonsLayoutBinding binding;

    /**
     * One listener for every clickable button, built with 3 and this controller; the buttons
     * differ only in the tags set on them before it is attached.
     */
    public final ClickHandler clickListener = new ClickHandler(3, this);

    @Override
    public final void updateElement(FEElement uncasted_element) {
        // The cast throws ClassCastException for any other element type; content and button1 must
        // be non-null, since both are dereferenced without checks.
        FEThreeButtons target = (FEThreeButtons)uncasted_element;
        // When addErrorView returns true, nothing else is drawn, not even the debug label, and
        // bound stays unchanged.
        if(UIHelper.addErrorView(rootLayout, target.content.errorInfo)) return;

        UIHelper.addDebugLabel(rootLayout, target);

        // Styling runs once per controller: bound is set only at the end of this block, so every
        // later update only repeats the error check and the debug label.
        if(!bound)
        {
            // divider is the view found under R.id.backgroundView in initView, so this colors the
            // element's background view.
            binding.divider.setBackgroundColor(FEColor.resolve(target.content.backgroundColor));

            // The border settings are handed to the four icon views inherited from the base
            // controller.
            BorderHelper.applyBorder(target.content.border,
                    rightIcon, topIcon, badgeIcon, leftIcon);

            UIHelper.applyPadding(contentLayout, target.content.padding);

            // Normal state: fill from backColor, radius value 25 through CornerRadiusHelper and a
            // 3 dp stroke in frameColor; the int cast truncates the pixel value, e.g. 8.25 becomes
            // 8.
            GradientDrawable normalShape = new GradientDrawable();
            normalShape.setColor(FEColor.resolve(target.content.button1.backColor));
            CornerRadiusHelper.applyCornerRadius(rootLayout, 25, normalShape);
            normalShape.setStroke((int) UIHelper.dpToPx(3, rootLayout.getContext()),
                    FEColor.resolve(target.content.button1.frameColor));

            // The pressed shape differs from the normal one only in its fill; the stroke width and
            // frame color are the same.
            GradientDrawable pressedShape = new GradientDrawable();
            pressedShape.setColor(FEColor.resolve(target.content.button1.pressedColor));
            CornerRadiusHelper.applyCornerRadius(rootLayout, 25, pressedShape);
            pressedShape.setStroke((int) UIHelper.dpToPx(3, rootLayout.getContext()),
                    FEColor.resolve(target.content.button1.frameColor));

            // StateListDrawable uses the first entry whose states match; the first entry requires
            // not-pressed, so a pressed view skips it and gets pressedShape.
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, normalShape);
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedShape);

            binding.firstButton.setBackground(stateListDrawable);

            // Without a submit the button gets no tags and no listener; with one, the element and
            // the submit are stored as tags before the shared listener is attached.
            if(target.content.button1.submit != null) {
                binding.firstButton.setTag(R.id.feRemoteElement, target);
                binding.firstButton.setTag(R.id.submit, target.content.button1.submit);
                binding.firstButton.setOnClickListener(clickListener);
            }

            // The third argument is false here, where the labels controller passes each label's
            // htmlText flag.
            TextViewHelper.applyTextInfo(binding.firstButton, target.content.button1.textInfo, false);

            // A null button2 leaves secondButton as inflated: no background, text, listener or
            // margin is applied to it.
            if(target.content.button2 != null) {
                GradientDrawable normalShape2 = new GradientDrawable();
                normalShape2.setColor(FEColor.resolve(target.content.button2.backColor));
                CornerRadiusHelper.applyCornerRadius(rootLayout, 25, normalShape2);
                normalShape2.setStroke((int) UIHelper.dpToPx(3, rootLayout.getContext()),
                        FEColor.resolve(target.content.button2.frameColor));

                GradientDrawable pressedShape2 = new GradientDrawable();
                pressedShape2.setColor(FEColor.resolve(target.content.button2.pressedColor));
                CornerRadiusHelper.applyCornerRadius(rootLayout, 25, pressedShape2);
                pressedShape2.setStroke((int) UIHelper.dpToPx(3, rootLayout.getContext()),
                        FEColor.resolve(target.content.button2.frameColor));

                StateListDrawable stateListDrawable2 = new StateListDrawable();
                // Same two-entry state list as the first button, built from button2's own colors.
                stateListDrawable2.addState(new int[]{-android.R.attr.state_pressed}, normalShape2);
                stateListDrawable2.addState(new int[]{android.R.attr.state_pressed}, pressedShape2);

                binding.secondButton.setBackground(stateListDrawable2);

                // Same tag-then-listener rule as button1; the element tag is the same target on
                // every button, only the submit tag differs.
                if(target.content.button2.submit != null) {
                    binding.secondButton.setTag(R.id.feRemoteElement, target);
                    binding.secondButton.setTag(R.id.submit, target.content.button2.submit);
                    binding.secondButton.setOnClickListener(clickListener);
                }

                // After the text, the left margin below becomes buttonPadding converted from dp,
                // e.g. buttonPadding 0 gives no gap; the first button never gets this margin.
                TextViewHelper.applyTextInfo(binding.secondButton, target.content.button2.textInfo, false);

                ((ConstraintLayout.LayoutParams)binding.secondButton.getLayoutParams()).leftMargin = (
                        int) UIHelper.dpToPx(target.content.buttonPadding, rootLayout.getContext());
            }

            // button3 repeats button2's steps with its own shapes and tags; the null checks are
            // independent, so button3 can be styled while button2 is null.
            if(target.content.button3 != null) {
                GradientDrawable normalShape3 = new GradientDrawable();
                normalShape3.setColor(FEColor.resolve(target.content.button3.backColor));
                CornerRadiusHelper.applyCornerRadius(rootLayout, 25, normalShape3);
                normalShape3.setStroke((int) UIHelper.dpToPx(3, rootLayout.getContext()),
                        FEColor.resolve(target.content.button3.frameColor));

                GradientDrawable pressedShape3 = new GradientDrawable();
                pressedShape3.setColor(FEColor.resolve(target.content.button3.pressedColor));
                CornerRadiusHelper.applyCornerRadius(rootLayout, 25, pressedShape3);
                pressedShape3.setStroke((int) UIHelper.dpToPx(3, rootLayout.getContext()),
                        FEColor.resolve(target.content.button3.frameColor));

                StateListDrawable stateListDrawable3 = new StateListDrawable();
                stateListDrawable3.addState(new int[]{-android.R.attr.state_pressed}, normalShape3);
                stateListDrawable3.addState(new int[]{android.R.attr.state_pressed}, pressedShape3);

                binding.thirdButton.setBackground(stateListDrawable3);

                if(target.content.button3.submit != null) {
                    binding.thirdButton.setTag(R.id.feRemoteElement, target);
                    binding.thirdButton.setTag(R.id.submit, target.content.button3.submit);
                    binding.thirdButton.setOnClickListener(clickListener);
                }

                // The margin below uses the same buttonPadding as the second button, so both gaps
                // are equal.
                TextViewHelper.applyTextInfo(binding.thirdButton, target.content.button3.textInfo, false);

                ((ConstraintLayout.LayoutParams)binding.thirdButton.getLayoutParams()).leftMargin = (
                        int) UIHelper.dpToPx(target.content.buttonPadding, rootLayout.getContext());
            }

            // If any step above throws, this line is not reached and the next update retries the
            // whole block.
            bound = true;
        }
    }

    @Override
    public final void initView(FEContentViewModel model, View view) {
        // bindViews runs before the lookups, so it is called even when a required view then turns
        // out to be missing and the method throws.
        bindViews(model, view);

        // Look up every required view; the id checked last is reported if one is missing
        int missingId = R.id.backgroundView;
        // Checks run in the order backgroundView, leftIcon, boxView, contentLayout,
        // label1TextView, label2TextView, label3TextView, rightIcon, badgeIcon, topIcon; the
        // nesting stops at the first null, so only that view is reported.
        View divider = ViewBindings.findChildViewById(view, R.id.backgroundView);
        if(divider != null) {
            missingId = R.id.leftIcon;
            if(ViewBindings.findChildViewById(view, R.id.leftIcon) != null) {
                missingId = R.id.boxView;
                if(ViewBindings.findChildViewById(view, R.id.boxView) != null) {
                    missingId = R.id.contentLayout;
                    if(ViewBindings.findChildViewById(view, R.id.contentLayout) != null) {
                        missingId = R.id.label1TextView;
                        // The three label text views serve as the three buttons; they are looked
                        // up as TextView so text settings can be applied to them.
                        TextView firstButton = ViewBindings.findChildViewById(view, R.id.label1TextView);
                        if(firstButton != null) {
                            missingId = R.id.label2TextView;
                            TextView secondButton = ViewBindings.findChildViewById(view, R.id.label2TextView);
                            if(secondButton != null) {
                                missingId = R.id.label3TextView;
                                TextView thirdButton = ViewBindings.findChildViewById(view, R.id.label3TextView);
                                if(thirdButton != null) {
                                    missingId = R.id.rightIcon;
                                    if(ViewBindings.findChildViewById(view, R.id.rightIcon) != null) {
                                        missingId = R.id.badgeIcon;
                                        if(ViewBindings.findChildViewById(view, R.id.badgeIcon) != null) {
                                            // This cast throws ClassCastException, not the
                                            // missing-view exception, when the root view is not a
                                            // ConstraintLayout, and it runs before topIcon is
                                            // checked.
                                            ConstraintLayout rootView = (ConstraintLayout) view;
                                            missingId = R.id.topIcon;
                                            if(ViewBindings.findChildViewById(view, R.id.topIcon) != null) {
                                                // Only the background view and the three button
                                                // views are kept; the other lookups only confirm
                                                // that the layout contains them.
                                                binding = new FeThreeButtonsLayoutBinding(divider, firstButton, secondButton, thirdButton);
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
        // getResourceName returns the package:type/entry form, so a missing label2TextView yields
        // a message ending in "id/label2TextView".
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
