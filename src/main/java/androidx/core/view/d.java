package androidx.core.view;

import android.animation.ValueAnimator;

import com.quavelia.frontengine.core.elements.feprogressbar.FEProgressBarController;

/**
 * Animator update listeners of the element controllers; kind picks the body and target is the
 * controller.
 */
public final class d implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public d(int kind, Object target) {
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
