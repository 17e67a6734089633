/*
 * Binds a button-with-icon element to its inflated layout. initView must run first: it checks that
 * every required view exists and builds the binding, throwing if one is missing. updateElement
 * then styles the background, box, border and padding, builds a normal and a pressed background
 * for the button, and sets the title and icon. It also schedules the width limits for after
 * layout. The shared bound flag limits styling to one pass per controller, while the error check
 * and debug label run on each update.
 */
package com.quavelia.frontengine.core.elements.febuttonwithicon;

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
import com.quavelia.frontengine.core.databinding.FeButtonWithIconLayoutBinding;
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

public class FEButtonWithIconController extends FEElementController {

    /**
     * Set only by initView; updateElement relies on it being non-null.
     */
    public FeButtonWithIconLayoutBinding binding;

    /**
     * {@inheritDoc}
     */
    @Override
    public final void updateElement(final FEElement element) {
        final FEButtonWithIcon feButtonWithIcon = (FEButtonWithIcon) element;

        // Returning here also skips setting bound, so a later update with no error still styles
        // the element.
        if (UIHelper.addErrorView(rootLayout, feButtonWithIcon.content.errorInfo)) return;
        UIHelper.addDebugLabel(rootLayout, element);

        // Once styled, later updates go no further, so data that changes after the first
        // successful bind is not applied.
        if (bound) return;

        //common actions
        binding.backgroundView.setBackgroundColor(FEColor.resolve(feButtonWithIcon.content.backgroundColor));
        FEBoxHelper.applyBox(feButtonWithIcon.content.box, binding.boxView);
        BorderHelper.applyBorder(feButtonWithIcon.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
        UIHelper.applyPadding(contentLayout, feButtonWithIcon.content.padding);

        //set corner style
        int cornerRadiusDp = 25;
        int cornerStyle = feButtonWithIcon.content.button.cornerStyle;
        if (cornerStyle != 0) {
            if (cornerStyle == 1) cornerRadiusDp = 8;
        }

        //button size setup
        UIHelper.setBiasPercent(binding.titleTextView, feButtonWithIcon.content.size);

        //set colors and corner style
        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setColor(FEColor.resolve(feButtonWithIcon.content.button.backColor));
        CornerRadiusHelper.applyCornerRadius(rootLayout, cornerRadiusDp, normalDrawable);
        normalDrawable.setStroke(
                (int) UIHelper.dpToPx(3, rootLayout.getContext()),
                FEColor.resolve(feButtonWithIcon.content.button.frameColor)
        );

        // The pressed drawable matches the normal one except for its fill, so pressing changes
        // only the color inside the same 3 dp frame.
        GradientDrawable pushedDrawable = new GradientDrawable();
        pushedDrawable.setColor(FEColor.resolve(feButtonWithIcon.content.button.pressedColor));
        CornerRadiusHelper.applyCornerRadius(rootLayout, cornerRadiusDp, pushedDrawable);
        pushedDrawable.setStroke(
                (int) UIHelper.dpToPx(3, rootLayout.getContext()),
                FEColor.resolve(feButtonWithIcon.content.button.frameColor)
        );

        StateListDrawable buttonDrawable = new StateListDrawable();
        // The unpressed state is listed first; StateListDrawable picks the first matching entry,
        // and the negated state matches whenever the view is not pressed.
        buttonDrawable.addState(new int[]{-android.R.attr.state_pressed}, normalDrawable);
        buttonDrawable.addState(new int[]{android.R.attr.state_pressed}, pushedDrawable);

        binding.buttonLayout.setBackground(buttonDrawable);

        //tag to be used in click listener
        if (feButtonWithIcon.content.submit != null) {
            // SubmitClickListener reads the element back from this tag to find its submit data and
            // header URI.
            binding.buttonLayout.setTag(R.id.tagElement, feButtonWithIcon);
            binding.buttonLayout.setOnClickListener(clickListener);
        }

        //set text and size
        TextViewHelper.applyTextInfo(binding.titleTextView, feButtonWithIcon.content.button.textInfo, false);
        // Sets a dp size one below textInfo.size after applyTextInfo, so this is the size left in
        // place; a size of 16 becomes 15 dp.
        binding.titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (feButtonWithIcon.content.button.textInfo.size - 1) * 1f);

        // The widths depend on the root's measured width, so they are computed after layout. API
        // 23 and below use a one-shot global layout listener; newer versions post
        // ButtonWidthUpdater to the content layout's queue.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    final int screenWidth = rootLayout.getMeasuredWidth();
                    final int minWidth = screenWidth * feButtonWithIcon.content.button.minWidth / 100;
                    final int maxWidth = screenWidth * feButtonWithIcon.content.button.maxWidth / 100;

                    binding.buttonLayout.setMinimumWidth(minWidth);
                    binding.buttonLayout.setMaxWidth(maxWidth);
                    binding.buttonLayout.setVisibility(View.VISIBLE);
                    binding.buttonLayout.setMaxWidth((int) LayoutWidthHelper.widthMinusDp(contentLayout, 48.0f, maxWidth));

                    // Removing the listener keeps the widths from being recomputed on every later
                    // layout pass.
                    contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else {
            contentLayout.post(new ButtonWidthUpdater(this, feButtonWithIcon));
        }

        //applying image
        ImageHelper.loadImage(binding.iconImageView, feButtonWithIcon.content.button.icon);


        bound = true;
    }

    @Override
    public final void initView(final FEContentViewModel viewModel, final View rootView) {
        // Runs before the checks, so it has already run even when a missing view leads to the
        // exception below.
        bindViews(viewModel, rootView);
        // id reported when a required view is missing
        int missingId = R.id.backgroundView;
        View backgroundView = ViewBindings.findChildViewById(rootView, R.id.backgroundView);
        if (backgroundView != null) {
            missingId = R.id.leftIcon;
            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.leftIcon) != null) {
                missingId = R.id.boxView;
                View boxView = ViewBindings.findChildViewById(rootView, R.id.boxView);
                if (boxView != null) {
                    missingId = R.id.buttonLayout;
                    ConstraintLayout buttonLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.buttonLayout);
                    if (buttonLayout != null) {
                        missingId = R.id.contentLayout;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.contentLayout) != null) {
                            missingId = R.id.iconImageView;
                            ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconImageView);
                            if (iconImageView != null) {
                                missingId = R.id.labelTextView;
                                // The title view is looked up by R.id.labelTextView.
                                TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.labelTextView);
                                if (titleTextView != null) {
                                    missingId = R.id.rightIcon;
                                    if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.rightIcon) != null) {
                                        missingId = R.id.badgeIcon;
                                        if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.badgeIcon) != null) {
                                            ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;
                                            missingId = R.id.topIcon;
                                            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.topIcon) != null) {
                                                // Only five of the checked views go into the
                                                // binding; leftIcon, contentLayout, rightIcon,
                                                // badgeIcon and topIcon are only required to exist.
                                                this.binding = new FeButtonWithIconLayoutBinding(backgroundView, boxView,
                                                        buttonLayout, iconImageView, titleTextView);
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
        String resourceName = rootView.getResources().getResourceName(missingId);
        // A missing view fails here with a NullPointerException carrying its resource name, rather
        // than later through a null binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * One listener instance is shared; it finds the element through the button's tag rather than
     * holding it.
     */
    public final SubmitClickListener clickListener = new SubmitClickListener(this);
}
