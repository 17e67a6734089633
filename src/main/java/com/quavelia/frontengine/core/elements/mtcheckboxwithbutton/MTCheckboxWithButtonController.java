/*
 * Renders an MTCheckboxWithButton, in which the checkbox gates a submit button. initView checks
 * that eight child views exist and keeps the button, checkbox, label and link in binding. The
 * first update that gets past the error check does the setup: it styles the block, restores the
 * checked state from the view model and attaches the listeners. It also calls updateButtonState,
 * so the button is enabled only while the box is checked; CheckedChangeListener calls it again on
 * later changes. As in MTButton2Controller, the button's widths come from the root's measured
 * width after layout.
 */
package com.quavelia.frontengine.core.elements.mtcheckboxwithbutton;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtCheckboxWithButtonLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.fecheckbox.ElementTouchListener;
import com.quavelia.frontengine.core.elements.feblockstatus.CornerRadiusHelper;
import com.quavelia.frontengine.core.elements.febuttonwithicon.LayoutWidthHelper;
import com.quavelia.frontengine.core.elements.fetabtwo.ClickHandler;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTCheckboxWithButtonController extends FEElementController {

    /**
     * Read and cleared by CheckedChangeListener; while it is false, checkbox changes are not
     * submitted and leave the button alone.
     */
    public boolean suppressCheckEvents;
    /**
     * Set at the end of initView; updateElement and updateButtonState use it, so they must run
     * after initView.
     */
    public MtCheckboxWithButtonLayoutBinding binding;
    /**
     * One handler instance serves both the link and the button.
     */
    public final ClickHandler clickListener = new ClickHandler(11, this);

    @Override
    public final void initView(FEContentViewModel viewModel, View view) {
        bindViews(viewModel, view);
        // Each lookup first records its ID in missingId, so the exception names the first view
        // that is missing; a layout without linkView fails with that view's resource name.
        int missingId = R.id.leftIcon;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon) != null) {
            missingId = R.id.submitButton;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.submitButton);
            if (titleText != null) {
                missingId = R.id.checkBox;
                AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.checkBox);
                if (checkBox != null) {
                    missingId = R.id.contentLayout;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) != null) {
                        missingId = R.id.labelTextView;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.labelTextView);
                        if (subtitleText != null) {
                            missingId = R.id.rightIcon;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon) != null) {
                                missingId = R.id.linkView;
                                TextView actionText = (TextView) ViewBindings.findChildViewById(view, R.id.linkView);
                                if (actionText != null) {
                                    missingId = R.id.badgeIcon;
                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) != null) {
                                        ConstraintLayout rootView = (ConstraintLayout) view;
                                        missingId = R.id.topIcon;
                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon) != null) {
                                            // Only these four views are kept; the other lookups
                                            // just prove those views exist.
                                            binding = new MtCheckboxWithButtonLayoutBinding(titleText, checkBox,
                                                    subtitleText, actionText);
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
        // Reached only when one of the lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement element) {
        MTCheckboxWithButton button = (MTCheckboxWithButton) element;

        // When this returns true, the method stops before bound is set, so a later update can
        // still style the element.
        if (UIHelper.addErrorView(rootLayout, button.content.errorInfo)) return;
        UIHelper.addDebugLabel(rootLayout, button);

        // Everything below runs once per controller; later updates leave the views, listeners and
        // checked state alone.
        if (bound) return;

        contentLayout.setBackgroundColor(FEColor.resolve(button.content.backgroundColor));
        BorderHelper.applyBorder(button.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
        UIHelper.applyPadding(contentLayout, button.content.padding);

        // The checkbox is tinted selectedColor when checked and light gray when unchecked.
        ColorStateList list = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{-android.R.attr.state_checked}
                },
                new int[]{
                        FEColor.resolve(button.content.checkbox.selectedColor),
                        Color.LTGRAY
                }
        );

        binding.checkBox.setSupportButtonTintList(list);

        // Turning off clipping on both layouts lets drawing that goes past the checkbox, such as
        // the borderless ripple set below, show instead of being cut at its parents' edges.
        contentLayout.setClipToPadding(false);
        contentLayout.setClipChildren(false);
        rootLayout.setClipToPadding(false);
        rootLayout.setClipChildren(false);

        // The theme attribute resolves to a drawable resource ID, which becomes the checkbox's
        // foreground touch feedback.
        TypedValue outValue = new TypedValue();
        binding.checkBox.getContext().getTheme().resolveAttribute(
                android.R.attr.selectableItemBackgroundBorderless, outValue, true
        );
        binding.checkBox.setForeground(binding.checkBox.getContext().getDrawable(
                outValue.resourceId
        ));

        // With the background cleared, the foreground is the only touch feedback.
        binding.checkBox.setBackground(null);

        // The "check" userAction holds the key for the stored checked state; CheckedChangeListener
        // writes to the same key.
        String value = button.content.checkbox.submit.userAction.get("check");

        // Only a stored value equal to "true" in any letter case, such as "TRUE", checks the box;
        // any other text leaves it unchecked. The change listener is attached after this line, so
        // restoring the state does not submit anything.
        binding.checkBox.setChecked(viewModel.getText(value).equalsIgnoreCase("true"));
        binding.checkBox.setOnTouchListener(new ElementTouchListener(5, this));
        binding.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, button));

        TextViewHelper.applyTextInfo(binding.subtitleText, button.content.checkbox.textInfo, false);

        // The link text comes from applyTextInfo; when underline is on, the text is set again
        // below as a span.
        TextViewHelper.applyTextInfo(binding.actionText, button.content.link.textInfo, false);
        // The element goes into feRemoteElement and the submit into submit for the shared
        // ClickHandler.
        if (button.content.link.submit != null) {
            binding.actionText.setTag(R.id.feRemoteElement, button);
            binding.actionText.setTag(R.id.submit, button.content.link.submit);
            binding.actionText.setOnClickListener(clickListener);
        }

        if (button.content.link.underline) {
            // The span runs from 0 to the text's length, so every character is underlined; the
            // underlined copy replaces the text set by applyTextInfo.
            SpannableString underlined = new SpannableString(button.content.link.textInfo.text);
            underlined.setSpan(new UnderlineSpan(), 0, underlined.length(), 0);
            binding.actionText.setText(underlined);
        }

        // The button starts out enabled only if the restored state is checked.
        updateButtonState(button, binding.checkBox.isChecked());

        // Without a button submit, the button gets no listener; while updateButtonState has it
        // disabled, it does not react to taps.
        if (button.content.button.submit != null) {
            binding.titleText.setTag(R.id.feRemoteElement, button);
            binding.titleText.setTag(R.id.submit, button.content.button.submit);
            binding.titleText.setOnClickListener(clickListener);
        }

        // Button widths are percentages of the root width, which is known only after layout.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            // On API 23 and lower, a global layout listener waits until the root is measured, then
            // removes itself after the first pass.
            contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int maxWidthPixels = rootLayout.getMeasuredWidth();
                    // With a 1000 px root, minWidth 25 gives 250 px and maxWidth 90 gives 900 px;
                    // multiplying first stops int division from rounding the percentage down to 0.
                    int minWidthPixels = button.content.button.minWidth * maxWidthPixels / 100;
                    int maxWidthPixelsButton = button.content.button.maxWidth * maxWidthPixels / 100;

                    binding.titleText.setMinimumWidth(minWidthPixels);
                    // Replaced below by the result of LayoutWidthHelper.widthMinusDp, given
                    // contentLayout, 48 dp and this bound.
                    binding.titleText.setMaxWidth(maxWidthPixelsButton);

                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.titleText.setMaxWidth((int) LayoutWidthHelper.widthMinusDp(
                            contentLayout, 48.f, maxWidthPixelsButton));

                    contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else {
            // On newer API levels, ButtonWidthUpdater is posted to contentLayout's message queue
            // instead.
            contentLayout.post(new ButtonWidthUpdater(this, button));
        }

        bound = true;

    }

    /**
     * Called from updateElement and from CheckedChangeListener, with enabled meaning checked. It
     * rebuilds the button's text and background on every call, so the button can switch between
     * states any number of times.
     */
    public final void updateButtonState(MTCheckboxWithButton button, boolean enabled) {
        binding.titleText.setEnabled(enabled);

        // cornerStyle 1 gives radius 8; every other value gives 25.
        int radius = 25;
        switch (button.content.button.cornerStyle) {
            case 0:
            default:
                radius = 25;
                break;
            case 1:
                radius = 8;
                break;
        }

        // Runs on every call, before the disabled text color is set; the size then becomes the
        // textInfo size minus 1, for example 14 dp for 15.
        TextViewHelper.applyTextInfo(binding.titleText, button.content.button.textInfo, false);
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (button.content.button.textInfo.size - 1) * 1.f);

        GradientDrawable background = new GradientDrawable();
        // When enabled, the button gets two states: backColor at rest and pressedColor while
        // pressed, both with a 3 dp frameColor stroke.
        if (enabled) {
            background.setColor(FEColor.resolve(button.content.button.backColor));
            CornerRadiusHelper.applyCornerRadius(rootLayout, radius, background);
            background.setStroke((int) UIHelper.dpToPx(3.f, rootLayout.getContext()),
                    FEColor.resolve(button.content.button.frameColor));

            GradientDrawable pressed = new GradientDrawable();
            pressed.setColor(FEColor.resolve(button.content.button.pressedColor));
            CornerRadiusHelper.applyCornerRadius(rootLayout, radius, pressed);
            pressed.setStroke((int) UIHelper.dpToPx(3.f, rootLayout.getContext()),
                    FEColor.resolve(button.content.button.frameColor));

            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{-android.R.attr.state_pressed}, background);
            states.addState(new int[]{android.R.attr.state_pressed}, pressed);

            binding.titleText.setBackground(states);
        } else {
            // When disabled, the button gets a single drawable with no pressed state: a
            // disabledColor fill and a 3 dp disabledFrameColor stroke.
            background.setColor(FEColor.resolve(button.content.button.disabledColor));
            CornerRadiusHelper.applyCornerRadius(rootLayout, radius, background);
            background.setStroke(
                    (int) UIHelper.dpToPx(3.f, rootLayout.getContext()),
                    FEColor.resolve(button.content.button.disabledFrameColor)
            );
            binding.titleText.setBackground(background);

            // Set after applyTextInfo, so the disabled text color is the one shown.
            binding.titleText.setTextColor(FEColor.resolve(button.content.button.disabledTextColor));
        }
    }
}
