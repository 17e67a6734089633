/*
 * Renders an MTButton2 element. initView binds the layout, checks that eight child views exist and
 * keeps three of them in binding. updateElement stops when UIHelper.addErrorView returns true.
 * Otherwise it styles the block, builds a rounded background for the label with pressed and
 * unpressed states, and wires taps to ButtonClickListener. The label's widths need the measured
 * root width, so they are set after layout, either by a global layout listener that runs once or
 * by PostLayoutRunnable. The inherited bound flag limits all of this to the first update that gets
 * past the error check.
 */
package com.quavelia.frontengine.core.elements.mtbutton2;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtButton2LayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.feblockstatus.CornerRadiusHelper;
import com.quavelia.frontengine.core.elements.febuttonwithicon.LayoutWidthHelper;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FEBoxHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTButton2Controller extends FEElementController {

    /**
     * Set at the end of initView and null before that, so updateElement must run after initView.
     */
    public MtButton2LayoutBinding binding;
    /**
     * One listener for the life of the controller; it reaches the view model through this
     * controller.
     */
    public final ButtonClickListener clickListener = new ButtonClickListener(this);

    @Override
    public final void initView(FEContentViewModel viewModel, View view) {
        bindViews(viewModel, view);
        // missingId always holds the ID being checked, so a failed lookup names that exact view;
        // for example, a layout without labelTextView throws with that view's resource name.
        int missingId = R.id.backgroundView;
        View backgroundView = ViewBindings.findChildViewById(view, R.id.backgroundView);
        if (backgroundView != null) {
            missingId = R.id.leftIcon;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon) != null) {
                missingId = R.id.boxView;
                View overlayView = ViewBindings.findChildViewById(view, R.id.boxView);
                if (overlayView != null) {
                    missingId = R.id.contentLayout;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) != null) {
                        missingId = R.id.labelTextView;
                        TextView labelText = (TextView) ViewBindings.findChildViewById(view, R.id.labelTextView);
                        if (labelText != null) {
                            missingId = R.id.rightIcon;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon) != null) {
                                missingId = R.id.badgeIcon;
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) != null) {
                                    ConstraintLayout rootView = (ConstraintLayout) view;
                                    missingId = R.id.topIcon;
                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon) != null) {
                                        // Only the background, the box overlay and the label are
                                        // kept; the other lookups just prove those views exist.
                                        binding = new MtButton2LayoutBinding(backgroundView, overlayView, labelText);
                                        return;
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
        MTButton2 button = (MTButton2) element;

        // When this returns true, nothing else runs and bound stays false, so a later update can
        // still style the element.
        if (UIHelper.addErrorView(rootLayout, button.content.errorInfo)) return;
        // Runs on every update, before the bound check.
        UIHelper.addDebugLabel(rootLayout, button);

        // Styling, listeners and the width pass are set up once; later updates of the same
        // controller skip everything below.
        if (bound) return;

        binding.backgroundView.setBackgroundColor(FEColor.resolve(button.content.backgroundColor));
        FEBoxHelper.applyBox(button.content.box, binding.overlayView);
        BorderHelper.applyBorder(button.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
        UIHelper.applyPadding(contentLayout, button.content.padding);

        int radius;
        // cornerStyle 1 gives radius 8; 0, a missing value (read as 0) and any other number give
        // 25.
        switch (button.content.button.cornerStyle) {
            case 0:
            default:
                radius = 25;
                break;
            case 1:
                radius = 8;
                break;
        }

        UIHelper.setBiasPercent(binding.labelText, button.content.size);

        // Both states share the radius and a 3 dp stroke in frameColor; only the fill differs,
        // backColor at rest and pressedColor while pressed.
        GradientDrawable normal = new GradientDrawable();
        normal.setColor(FEColor.resolve(button.content.button.backColor));
        CornerRadiusHelper.applyCornerRadius(rootLayout, radius, normal);
        normal.setStroke((int) UIHelper.dpToPx(3.f, rootLayout.getContext()),
                FEColor.resolve(button.content.button.frameColor));

        GradientDrawable pressed = new GradientDrawable();
        pressed.setColor(FEColor.resolve(button.content.button.pressedColor));
        CornerRadiusHelper.applyCornerRadius(rootLayout, radius, pressed);
        pressed.setStroke((int) UIHelper.dpToPx(3.f, rootLayout.getContext()),
                FEColor.resolve(button.content.button.frameColor));

        // The two state sets are exact opposites, so the label always shows one of the two
        // drawables.
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{-android.R.attr.state_pressed}, normal);
        states.addState(new int[]{android.R.attr.state_pressed}, pressed);
        binding.labelText.setBackground(states);

        // The element is stored under submit_1, where ButtonClickListener reads it.
        if (button.content.submit != null) {
            binding.labelText.setTag(R.id.submit_1, button);
            binding.labelText.setOnClickListener(clickListener);
        }

        // The size is set after applyTextInfo, so this one stays; a textInfo size of 16 becomes 15
        // dp.
        TextViewHelper.applyTextInfo(binding.labelText, button.content.button.textInfo, false);
        binding.labelText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                (button.content.button.textInfo.size - 1) * 1.f);

        // Button widths are percentages of the root width, which is known only after layout.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            // On API 23 and lower, a global layout listener waits until the root is measured, then
            // removes itself so it runs only once.
            contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int maxWidthPixels = rootLayout.getMeasuredWidth();
                    // Multiplying before dividing keeps int precision: with a 1000 px root,
                    // minWidth 30 gives 300 px and maxWidth 80 gives 800 px.
                    int minWidthPixels = button.content.button.minWidth * maxWidthPixels / 100;
                    int maxWidthPixelsButton = button.content.button.maxWidth * maxWidthPixels / 100;

                    binding.labelText.setMinimumWidth(minWidthPixels);
                    // This cap is replaced below by the result of LayoutWidthHelper.widthMinusDp,
                    // given contentLayout, 48 dp and this bound.
                    binding.labelText.setMaxWidth(maxWidthPixelsButton);

                    binding.labelText.setVisibility(View.VISIBLE);
                    binding.labelText.setMaxWidth((int) LayoutWidthHelper.widthMinusDp(
                            contentLayout, 48.f, maxWidthPixelsButton));

                    contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else {
            // On newer API levels, PostLayoutRunnable is posted to contentLayout's queue and
            // repeats the same width steps once.
            contentLayout.post(new PostLayoutRunnable(this, button));
        }

        bound = true;

    }
}
