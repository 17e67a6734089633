/*
 * Binds the progress-bar layout and renders an FEProgressBar into it. initView must run first. It
 * calls bindViews and checks the required child views in a fixed order. It keeps four of them in
 * layoutBinding and fails with the name of the first one missing. updateElement shows an error
 * view or a debug label. Until bound is set, it also positions the bar and label, styles the
 * label, and copies sizes and colours into FEProgressBarView. It then starts the fill animation
 * and sets up the optional stripes.
 */
package com.quavelia.frontengine.core.elements.feprogressbar;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeProgressBarLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FEBoxHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FEProgressBarController extends FEElementController {
    /**
     * Created when still null and kept afterwards, so the fill animation is started once per
     * controller.
     */
    public ValueAnimator animator;
    public FeProgressBarLayoutBinding layoutBinding;

    @Override
    public final void initView(FEContentViewModel viewModel, View rootView) {
        bindViews(viewModel, rootView);
        // id of the view currently looked up, reported if it is missing
        int id = R.id.backgroundView;
        // id is advanced before each lookup, so if the progress bar view is missing, the message
        // carries the resource name of R.id.progressBar.
        View progressBackground = ViewBindings.findChildViewById(rootView, R.id.backgroundView);
        if (progressBackground != null) {
            id = R.id.leftIcon;
            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.leftIcon) != null) {
                id = R.id.boxView;
                View progressTrack = ViewBindings.findChildViewById(rootView, R.id.boxView);
                if (progressTrack != null) {
                    id = R.id.contentLayout;
                    // The content layout and icons are only checked for presence; updateElement
                    // reaches the content layout through contentLayout, not through layoutBinding.
                    if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.contentLayout) != null) {
                        id = R.id.label;
                        TextView progressLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.label);
                        if (progressLabel != null) {
                            id = R.id.rightIcon;
                            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.rightIcon) != null) {
                                id = R.id.progressBar;
                                FEProgressBarView progressBar = (FEProgressBarView) ViewBindings.findChildViewById(rootView, R.id.progressBar);
                                if (progressBar != null) {
                                    id = R.id.badgeIcon;
                                    if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.badgeIcon) != null) {
                                        // the root view must be a ConstraintLayout
                                        ConstraintLayout root = (ConstraintLayout) rootView;
                                        id = R.id.topIcon;
                                        if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.topIcon) != null) {
                                            layoutBinding = new FeProgressBarLayoutBinding(progressBackground, progressTrack,
                                                    progressLabel, progressBar);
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
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement feElement) {
        FEProgressBar element = (FEProgressBar) feElement;

        // An added error view ends the update before the debug label or any styling.
        if (UIHelper.addErrorView(rootLayout, element.content.errorInfo)) {
            return;
        }

        UIHelper.addDebugLabel(rootLayout, feElement);

        // Once bound is set at the end of a full pass, later calls stop here.
        if (bound) return;

        // for single binding
        layoutBinding.progressBackground.setBackgroundColor(FEColor.resolve(element.content.backgroundColor));
        // Box styling goes to the track view; the border is applied to the four icon views and
        // padding to the content layout.
        FEBoxHelper.applyBox(element.content.box, layoutBinding.progressTrack);
        BorderHelper.applyBorder(element.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
        UIHelper.applyPadding(contentLayout, element.content.padding);
        ConstraintSet set = new ConstraintSet();


        // Cloning keeps the content layout's current constraints; only the bar and label edges
        // below are replaced.
        set.clone(contentLayout);
        // position must be present. With left, the bar hugs the parent's left edge, centred
        // vertically by its top and bottom links, and the label fills the space to its right after
        // an 8 dp gap. Any other value mirrors this, with the bar on the right.
        if (element.content.progressBar.position.equalsIgnoreCase("left")) {
            set.connect(R.id.progressBar, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
            set.connect(R.id.progressBar, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            set.connect(R.id.progressBar, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
            set.connect(R.id.label, ConstraintSet.LEFT, R.id.progressBar, ConstraintSet.RIGHT, (int) UIHelper.dpToPx(8, rootLayout.getContext()));
            set.connect(R.id.label, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
            set.connect(R.id.label, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            set.connect(R.id.label, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        } else {
            set.connect(R.id.progressBar, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
            set.connect(R.id.progressBar, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            set.connect(R.id.progressBar, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
            set.connect(R.id.label, ConstraintSet.RIGHT, R.id.progressBar, ConstraintSet.LEFT, (int) UIHelper.dpToPx(8, rootLayout.getContext()));
            set.connect(R.id.label, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
            set.connect(R.id.label, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            set.connect(R.id.label, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        }
        set.applyTo(contentLayout);

        TextViewHelper.applyTextInfo(layoutBinding.progressLabel, element.content.label.textInfo, element.content.label.htmlText);

        // The bar's width share comes from widthPercent through the helper. Its height is
        // converted from dp and set on its params, which must be ConstraintLayout params.
        UIHelper.setBiasPercent(layoutBinding.progressBar, element.content.progressBar.widthPercent);
        ((ConstraintLayout.LayoutParams) layoutBinding.progressBar.getLayoutParams()).height = (int) UIHelper.dpToPx(element.content.progressBar.height, rootLayout.getContext());

        FEProgressBarView progressBarView = layoutBinding.progressBar;
        ProgressBarData progressBarData = element.content.progressBar;
        // These values are only stored on the view and take effect at its next draw; the radius is
        // truncated to whole pixels while the border width keeps its fraction.
        progressBarView.borderWidth = UIHelper.dpToPx(progressBarData.borderWidth, progressBarView.getContext());
        progressBarView.cornerRadius = (int) UIHelper.dpToPx(progressBarData.borderRadius, progressBarView.getContext());
        progressBarView.borderColor = progressBarData.borderColor;
        progressBarView.startColor = progressBarData.startColor;
        progressBarView.endColor = progressBarData.endColor;

        if (animator == null) {
            // The animation runs from 0 up to the target progress. animationSpeed is read as
            // seconds, so 1.5 gives a 1500 ms run. The bar is reset to an empty fill just before
            // starting.
            animator = ValueAnimator.ofFloat(0f, element.content.progressBar.progress);
            animator.setDuration((long) (element.content.progressBar.animationSpeed * 1000));
            layoutBinding.progressBar.setPercent(0);
            animator.start();
            animator.addUpdateListener(new ProgressBarAnimatorListener(1, this));
        }

        StripeData stripe = element.content.stripe;
        // Without stripe data, the view's stripe progress is never set and stays 0, so onDraw
        // draws no stripes.
        if (stripe != null) {
            FEProgressBarView stripeView = layoutBinding.progressBar;
            // Stripe progress is separate from the animated fill percent; it sets how much of the
            // width onDraw spreads stripes over.
            stripeView.progress = stripe.progress;
            float size = stripe.size;
            stripeView.stripeWidth = (int) UIHelper.dpToPx(size, stripeView.getContext());
            stripeView.stripePaint.setColor(FEColor.resolve(stripe.color));
            // The stroke equals the stripe width, so a size of 4 gives a 4 dp line and, below, a 6
            // dp step.
            stripeView.stripePaint.setStrokeWidth(stripeView.stripeWidth);
            // The step is one and a half stripe sizes, converted from dp like the width.
            stripeView.stripeStep = (int) UIHelper.dpToPx(size * 1.5f, stripeView.getContext());
            // a negative count makes the view recompute the stripe layout on the next draw
            stripeView.stripeCount = -1;
            // Shifting the lower end left by the corner radius slants each stripe; with a radius
            // of 8 px, the bottom end sits 8 px left of the top end.
            stripeView.stripeOffset = stripeView.cornerRadius;
        }

        bound = true;
    }
}
