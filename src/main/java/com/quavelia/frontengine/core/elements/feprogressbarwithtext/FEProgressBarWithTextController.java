/*
 * Builds and styles a progress bar with a text label on each side from an FEProgressBarWithText
 * element. initView must run before updateElement: it looks up the element's child views, throwing
 * if any is missing, and keeps the six it needs in binding. updateElement then applies colors,
 * box, border, padding, bar placement and size, copies the drawing settings onto
 * FEProgressBarWithTextView, and starts a one-time fill animation.
 */
package com.quavelia.frontengine.core.elements.feprogressbarwithtext;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeProgressBarWithTextLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FEBoxHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

@SuppressWarnings("unused")
public class FEProgressBarWithTextController extends FEElementController {
    /**
     * Set only by initView once every required view is found; updateElement reaches all its views
     * through it.
     */
    public FeProgressBarWithTextLayoutBinding binding;
    /**
     * Created on the first styled update and then kept, so the fill animation starts once per
     * controller.
     */
    public ValueAnimator animator;

    @Override
    public final void initView(final FEContentViewModel viewModel, final View upperView) {
        bindViews(viewModel, upperView);

        // look up every required view; the id of the first missing one is reported
        int id;
        // Each failed check leaves this labelled block with break, carrying the last assigned id
        // to the throw below; passing every check returns before the throw is reached.
        lookup:
        {
            id = R.id.backgroundView;
            View backgroundView = ViewBindings.findChildViewById(upperView, id);
            if (backgroundView == null) {
                break lookup;
            }
            id = R.id.leftIcon;
            // The left icon, layout root, right icon, badge icon and top icon are only checked for
            // presence and not kept, but a missing one still aborts init.
            if ((ImageView) ViewBindings.findChildViewById(upperView, id) == null) {
                break lookup;
            }
            id = R.id.boxView;
            View boxView = ViewBindings.findChildViewById(upperView, id);
            if (boxView == null) {
                break lookup;
            }
            id = R.id.contentLayout;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(upperView, id);
            if (container == null) {
                break lookup;
            }
            id = R.id.labelLeft;
            TextView leftLabel = (TextView) ViewBindings.findChildViewById(upperView, id);
            if (leftLabel == null) {
                break lookup;
            }
            id = R.id.labelRight;
            TextView rightLabel = (TextView) ViewBindings.findChildViewById(upperView, id);
            if (rightLabel == null) {
                break lookup;
            }
            id = R.id.feProgressBarWithTextLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(upperView, id) == null) {
                break lookup;
            }
            id = R.id.rightIcon;
            if ((ImageView) ViewBindings.findChildViewById(upperView, id) == null) {
                break lookup;
            }
            id = R.id.pbProgressBar;
            FEProgressBarWithTextView pbProgressBar = (FEProgressBarWithTextView) ViewBindings.findChildViewById(upperView, id);
            if (pbProgressBar == null) {
                break lookup;
            }
            id = R.id.badgeIcon;
            if ((ImageView) ViewBindings.findChildViewById(upperView, id) == null) {
                break lookup;
            }
            ConstraintLayout rootView = (ConstraintLayout) upperView;
            id = R.id.topIcon;
            if ((ImageView) ViewBindings.findChildViewById(upperView, id) == null) {
                break lookup;
            }
            binding = new FeProgressBarWithTextLayoutBinding(backgroundView, boxView, container, leftLabel, rightLabel, pbProgressBar);
            return;
        }
        // For example, if labelRight is absent the block stopped with id set to it, so its
        // resource name appears in the message.
        String resourceName = upperView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement feElement) {
        FEProgressBarWithText element = (FEProgressBarWithText) feElement;

        // When addErrorView returns true for this element's error info, the method stops before
        // any styling and bound stays unchanged.
        if (UIHelper.addErrorView(this.rootLayout, element.content.errorInfo)) {
            return;
        }

        UIHelper.addDebugLabel(this.rootLayout, element);

        // Styling runs only while bound is false; it is set true at the end, so later updates with
        // new element data leave the views as they are.
        if (bound == false) {
            binding.backgroundView.setBackgroundColor(FEColor.resolve(element.content.backgroundColor));
            FEBoxHelper.applyBox(element.content.box, binding.boxView);
            BorderHelper.applyBorder(element.content.border, this.rightIcon, this.topIcon, this.badgeIcon, this.leftIcon);
            UIHelper.applyPadding(binding.container, element.content.padding);
            //progress bar position
            ConstraintSet set = new ConstraintSet();
            // Cloning the container's current constraints first means only the bar's edges change
            // when the set is applied back; the other children keep theirs.
            set.clone(binding.container);
            // position is matched ignoring case and must not be null; any value other than left,
            // such as right or a misspelling, pins the bar to the right edge.
            if (element.content.progressBar.position.equalsIgnoreCase("left")) {
                set.connect(R.id.pbProgressBar, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
                set.connect(R.id.pbProgressBar, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                set.connect(R.id.pbProgressBar, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
            } else {
                set.connect(R.id.pbProgressBar, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
                set.connect(R.id.pbProgressBar, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                set.connect(R.id.pbProgressBar, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
            }
            set.applyTo(binding.container);
            //bar width 
            UIHelper.setBiasPercent(binding.pbProgressBar, element.content.progressBar.widthPercent);
            //bar height
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.pbProgressBar.getLayoutParams();
            // dp converted to pixels and truncated; for example height 8 at a density of 2.5 gives
            // 20 px.
            params.height = (int) UIHelper.dpToPx(element.content.progressBar.height, this.rootLayout.getContext());
            //progress properties
            FEProgressBarWithTextView progressView = binding.pbProgressBar;
            ProgressBarData progressBar = element.content.progressBar;
            // Border width keeps its fractional pixels, while the radius is truncated to whole
            // pixels before the view draws with it.
            progressView.borderWidth = UIHelper.dpToPx(progressBar.borderWidth, progressView.getContext());
            progressView.borderRadius = (int) UIHelper.dpToPx(progressBar.borderRadius, progressView.getContext());
            progressView.borderColor = progressBar.borderColor;
            progressView.startColor = progressBar.startColor;
            progressView.endColor = progressBar.endColor;
            //start animating
            if (animator == null) {
                // progress is the final fill as a fraction of the bar's width, since the view
                // multiplies it by its width; animationSpeed is in seconds, so 1.5 gives 1500 ms.
                animator = ValueAnimator.ofFloat(0, element.content.progressBar.progress);
                animator.setDuration((long) (element.content.progressBar.animationSpeed * 1000));
                binding.pbProgressBar.setPercent(0);
                animator.start();
                animator.addUpdateListener(animation -> {
                    float percent = (float) animation.getAnimatedValue();
                    binding.pbProgressBar.setPercent(percent);
                });
            }
            //left label
            UIHelper.setBiasPercent(binding.leftLabel, element.content.progressBar.labelLeft.widthPercent);
            // The left label also gets a bias from its widthPercent; the right label below gets
            // text styling only.
            TextViewHelper.applyTextInfo(binding.leftLabel, element.content.progressBar.labelLeft.textInfo, element.content.progressBar.labelLeft.htmlText);
            //right label
            TextViewHelper.applyTextInfo(binding.rightLabel, element.content.progressBar.labelRight.textInfo, element.content.progressBar.labelRight.htmlText);

            bound = true;
        }
    }

}
