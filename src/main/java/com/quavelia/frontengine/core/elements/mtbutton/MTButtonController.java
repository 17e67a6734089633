/*
 * Binds an MTButton element to mt_button_layout. initView checks each expected child view in a
 * fixed order, builds the binding from the background, box and label views, and throws naming the
 * first missing id. updateElement gives the error view precedence and adds a debug label. On first
 * bind it styles the label as a pressable button and sets its click handling. Width limits need
 * the measured root width, so they are applied after layout, and the bound flag keeps later
 * updates to the error and debug steps.
 */
package com.quavelia.frontengine.core.elements.mtbutton;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtButtonLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.febuttonwithicon.LayoutWidthHelper;
import com.quavelia.frontengine.core.elements.feblockstatus.CornerRadiusHelper;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FEBoxHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTButtonController extends FEElementController {
    /**
     * Set by initView; updateElement dereferences it, so initView must have succeeded first.
     */
    public MtButtonLayoutBinding binding;

    /**
     * A single listener instance is shared; it finds the element through the view tag rather than
     * holding it.
     */
    public final ButtonClickListener clickListener = new ButtonClickListener(this);

    @Override
    public final void initView(FEContentViewModel viewModel, View rootView) {
        bindViews(viewModel, rootView);
        // Every view of the layout must be present; the first missing id is reported
        int missingId = R.id.backgroundView;
        View backgroundView = ViewBindings.findChildViewById(rootView, R.id.backgroundView);
        if (backgroundView != null) {
            missingId = R.id.leftIcon;
            if (ViewBindings.findChildViewById(rootView, R.id.leftIcon) != null) {
                missingId = R.id.boxView;
                View overlayView = ViewBindings.findChildViewById(rootView, R.id.boxView);
                if (overlayView != null) {
                    missingId = R.id.contentLayout;
                    if (ViewBindings.findChildViewById(rootView, R.id.contentLayout) != null) {
                        missingId = R.id.labelTextView;
                        TextView labelText = ViewBindings.findChildViewById(rootView, R.id.labelTextView);
                        if (labelText != null) {
                            missingId = R.id.rightIcon;
                            if (ViewBindings.findChildViewById(rootView, R.id.rightIcon) != null) {
                                missingId = R.id.badgeIcon;
                                if (ViewBindings.findChildViewById(rootView, R.id.badgeIcon) != null) {
                                    // The root view must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;
                                    missingId = R.id.topIcon;
                                    if (ViewBindings.findChildViewById(rootView, R.id.topIcon) != null) {
                                        // The binding keeps the background, box and label views;
                                        // the other ids are only checked for presence.
                                        this.binding = new MtButtonLayoutBinding(backgroundView, overlayView, labelText);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the last id checked to its resource name so the exception names the missing
        // view.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement element) {
        MTButton button = (MTButton) element;
        // When an error view is added, the debug label and all styling are skipped for this
        // update.
        if (UIHelper.addErrorView(rootLayout, button.content.errorInfo)) return;
        UIHelper.addDebugLabel(rootLayout, button);

        // Styling runs once per controller; after that, updates only repeat the error and
        // debug-label steps above.
        if (bound) return;

        // Default radius; cornerStyle 1 lowers it to 8, and every other value keeps 25.
        int elementCornerRadius = 25;

        binding.backgroundView.setBackgroundColor(FEColor.resolve(button.content.backgroundColor));
        FEBoxHelper.applyBox(button.content.box, binding.overlayView);
        // The border is applied to the four icon views rather than to the label.
        BorderHelper.applyBorder(button.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
        UIHelper.applyPadding(contentLayout, button.content.padding);

        if (button.content.button.cornerStyle != 0) {
            switch (button.content.button.cornerStyle) {
                case 1: {
                    elementCornerRadius = 8;
                    break;
                }
            }
        }

        UIHelper.setBiasPercent(binding.labelText, button.content.size);

        GradientDrawable buttonBackgroundDrawable = new GradientDrawable();
        buttonBackgroundDrawable.setColor(FEColor.resolve(button.content.button.backColor));
        CornerRadiusHelper.applyCornerRadius(rootLayout, elementCornerRadius, buttonBackgroundDrawable);
        // Both state drawables share a 3 dp stroke in frameColor, so only the fill color changes
        // on press.
        buttonBackgroundDrawable.setStroke((int) UIHelper.dpToPx(3, rootLayout.getContext()), FEColor.resolve(button.content.button.frameColor));

        GradientDrawable buttonPressedBackgroundDrawable = new GradientDrawable();
        buttonPressedBackgroundDrawable.setColor(FEColor.resolve(button.content.button.pressedColor));
        CornerRadiusHelper.applyCornerRadius(rootLayout, elementCornerRadius, buttonPressedBackgroundDrawable);
        buttonPressedBackgroundDrawable.setStroke((int) UIHelper.dpToPx(3, rootLayout.getContext()), FEColor.resolve(button.content.button.frameColor));

        StateListDrawable stateListDrawable = new StateListDrawable();
        // The negated attribute matches any state that is not pressed, so exactly one of the two
        // entries applies at a time.
        stateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, buttonBackgroundDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, buttonPressedBackgroundDrawable);

        binding.labelText.setBackground(stateListDrawable);

        if (button.content.submit != null) {
            // The element is stored on the label so that ButtonClickListener can read its submit
            // payload and URI.
            binding.labelText.setTag(R.id.ELEMENT_TAG, button);
            binding.labelText.setOnClickListener(clickListener);
        }

        TextViewHelper.applyTextInfo(binding.labelText, button.content.button.textInfo, false);
        // Set after applyTextInfo so this size wins: a textInfo size of 16 gives 15 sp.
        binding.labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, button.content.button.textInfo.size - 1);

        // On API 23 and lower, widths are computed in a one-shot global layout listener; newer
        // versions post a ButtonWidthRunnable that does the same work.
        if (Build.VERSION.SDK_INT <= 23) {
            contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Despite its name, this holds the root's full measured width, and maxWidth2
                    // is the capped width.
                    int maxWidth = rootLayout.getMeasuredWidth();

                    // Min and max widths are percentages of the root width
                    int minWidth = maxWidth * button.content.button.minWidth / 100;
                    int maxWidth2 = maxWidth * button.content.button.maxWidth / 100;
                    binding.labelText.setMinimumWidth(minWidth);
                    binding.labelText.setMaxWidth(maxWidth2);
                    binding.labelText.setVisibility(View.VISIBLE);
                    // Narrows the cap to the width LayoutWidthHelper derives from contentLayout
                    // and 48 dp.
                    int labelWidth = (int) LayoutWidthHelper.widthMinusDp(contentLayout, 48, maxWidth2);
                    binding.labelText.setMaxWidth(labelWidth);

                    // Removing the listener makes this run only after the first layout pass.
                    contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else {
            // The posted runnable runs after the pending layout, when measured widths are
            // available.
            contentLayout.post(new ButtonWidthRunnable(this, button));
        }

        // Set last, so an exception in styling leaves the element unbound and styling is tried
        // again on the next update.
        bound = true;
    }
}
