package androidx.core.view;

import android.animation.ValueAnimator;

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
            default:
                return;
        }
    }
}
