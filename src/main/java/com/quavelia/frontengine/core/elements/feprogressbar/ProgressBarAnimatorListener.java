package com.quavelia.frontengine.core.elements.feprogressbar;

import android.animation.ValueAnimator;

/**
 * Animator update listener of the progress bar element; kind picks the body and target is the
 * controller.
 */
public final class ProgressBarAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public ProgressBarAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 1: {
                // FEProgressBar: the bar follows the animated fill
                ((FEProgressBarController) target).layoutBinding.progressBar.setPercent((float) animation.getAnimatedValue());
                return;
            }
            default:
                return;
        }
    }
}
