/*
 * Binds a single Material button element. It sets the surrounding background, box, border and
 * padding, styles the button's text and tint, and limits its width to percentages of the root
 * width once layout has measured it. initView must run first, since it builds the binding and
 * attaches the click listener. updateElement then shows the error view or binds once, guarded by
 * bound. The button's tag holds the element so the click listener can submit that element's data.
 */
package com.quavelia.frontengine.core.elements.febutton;

import android.content.res.ColorStateList;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeButtonLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FEBoxHelper;
import com.quavelia.frontengine.core.util.common.FontsHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FEButtonController extends FEElementController {
    public final ButtonClickListener clickListener = new ButtonClickListener(this);
    public FeButtonLayoutBinding binding;

    @Override
    public final void updateElement(FEElement arrangement) {
        FEButton button = (FEButton) arrangement;

        // An error view ends the update early; nothing is bound and bound stays false.
        if (UIHelper.addErrorView(rootLayout, button.content.errorInfo)) {
            return;
        }

        UIHelper.addDebugLabel(rootLayout, arrangement);

        bind(button);
    }

    private void bind(FEButton button) {
        // After the first full pass, repeat calls skip binding.
        if (bound) {
            return;
        }

        binding.backgroundView.setBackgroundColor(FEColor.resolve(button.content.backgroundColor));
        FEBoxHelper.applyBox(button.content.box, binding.rippleView);
        BorderHelper.applyBorder(button.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
        UIHelper.applyPadding(binding.buttonContainer, button.content.padding);

        FEColor.resolve(button.content.button.gradientColorTop);
        FEColor.resolve(button.content.button.gradientColorBottom);

        binding.button.setText(button.content.button.textInfo.text);
        binding.button.setTextColor(FEColor.resolve(button.content.button.textInfo.color));
        binding.button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, button.content.button.textInfo.size * 1.0f);
        binding.button.setTextAlignment(TextViewHelper.parseAlignment(button.content.button.textInfo.align));
        binding.button.setTypeface(FontsHelper.getTypeface(button.content.button.textInfo.face, button.content.button.textInfo.weight));
        // A maxLines of 0, the default when the JSON omits it, keeps the button's existing line
        // limit. Text that overflows is then ellipsized at the end.
        if (button.content.button.textInfo.maxLines > 0) {
            binding.button.setMaxLines(button.content.button.textInfo.maxLines);
        }
        binding.button.setEllipsize(TextUtils.TruncateAt.END);

        // shadowOffset in dp becomes the elevation in pixels.
        binding.button.setElevation(UIHelper.dpToPx(button.content.button.shadowOffset, rootLayout.getContext()));

        // On API 23 and below, the widths are set from a global layout listener that removes
        // itself after its first call, so it runs once. Newer versions post a Runnable instead.
        // Both read rootLayout's measured width rather than reading it during bind.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int rootWidth = rootLayout.getMeasuredWidth();
                    // The root width is multiplied before dividing, and integer division
                    // truncates. A 1079 px root with minWidth 33 gives 1079*33/100 = 356 px. A
                    // percentage of 0 yields 0.
                    int minButtonWidth = rootWidth * button.content.button.minWidth / 100;
                    int maxButtonWidth = rootWidth * button.content.button.maxWidth / 100;

                    binding.button.setMinimumWidth(minButtonWidth);
                    binding.button.setMaxWidth(maxButtonWidth);
                    // The button is made visible only here, after its width limits are set.
                    binding.button.setVisibility(View.VISIBLE);

                    contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else {
            contentLayout.post(new Runnable() {
                @Override
                public void run() {
                    int rootWidth = rootLayout.getMeasuredWidth();
                    int minButtonWidth = rootWidth * button.content.button.minWidth / 100;
                    int maxButtonWidth = rootWidth * button.content.button.maxWidth / 100;

                    binding.button.setMinimumWidth(minButtonWidth);
                    binding.button.setMaxWidth(maxButtonWidth);
                    binding.button.setVisibility(View.VISIBLE);
                }
            });
        }

        // A single empty state set matches every state, so the tint is gradientColorTop whether
        // the button is pressed, disabled or idle.
        int states[][] = {{}};
        int colors[] = {FEColor.resolve(button.content.button.gradientColorTop)};
        ColorStateList list = new ColorStateList(states, colors);
        binding.button.setBackgroundTintList(list);

        // Inner padding comes from button.padding in dp, truncated to whole pixels.
        binding.button.setPadding((int) UIHelper.dpToPx(button.content.button.padding.left, contentLayout.getContext()),
                (int) UIHelper.dpToPx(button.content.button.padding.top, contentLayout.getContext()),
                (int) UIHelper.dpToPx(button.content.button.padding.right, contentLayout.getContext()),
                (int) UIHelper.dpToPx(button.content.button.padding.bottom, contentLayout.getContext()));

        // ButtonClickListener reads this tag to find the element to submit, so it must be set
        // before the first click.
        binding.button.setTag(button);

        // performHapticFeedback in the click listener only produces feedback while this is
        // enabled.
        binding.button.setHapticFeedbackEnabled(true);

        // Set last, so an exception partway through leaves bound false and allows another attempt.
        bound = true;
    }

    @Override
    public final void initView(FEContentViewModel viewModel, View rootView) {
        bindViews(viewModel, rootView);
        // Tracks the view being looked up so a missing one can be reported
        int missingId = R.id.backgroundView;
        // Each ID is recorded in missingId before its lookup, so when a view is absent the
        // exception below names the first one not found.
        View backgroundView = ViewBindings.findChildViewById(rootView, R.id.backgroundView);
        if (backgroundView != null) {
            missingId = R.id.badgeIcon;
            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.badgeIcon) != null) {
                missingId = R.id.rippleView;
                View rippleView = ViewBindings.findChildViewById(rootView, R.id.rippleView);
                if (rippleView != null) {
                    missingId = R.id.button;
                    MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
                    if (button != null) {
                        missingId = R.id.contentLayout;
                        ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
                        if (buttonContainer != null) {
                            missingId = R.id.leftIcon;
                            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.leftIcon) != null) {
                                missingId = R.id.rightIcon;
                                if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.rightIcon) != null) {
                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                    missingId = R.id.topIcon;
                                    if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.topIcon) != null) {
                                        // The click listener is attached here, once, when the
                                        // views are found, rather than on each bind.
                                        this.binding = new FeButtonLayoutBinding(backgroundView, rippleView, button, buttonContainer);
                                        button.setOnClickListener(this.clickListener);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; the message carries the missing view's resource name.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
