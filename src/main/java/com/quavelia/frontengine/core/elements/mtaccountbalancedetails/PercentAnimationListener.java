/*
 * Forwards each animated float from a ValueAnimator to a gauge view's setPercent, which redraws
 * the view; every mode value takes the same path.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancedetails;

import android.animation.ValueAnimator;

public final class PercentAnimationListener implements ValueAnimator.AnimatorUpdateListener
{
    public final int mode;
    public final MTAccountBalanceGaugeView gaugeView;

    public PercentAnimationListener(MTAccountBalanceGaugeView gaugeView, int mode)
    {
        this.mode = mode;
        this.gaugeView = gaugeView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation)
    {
        switch (mode)
        {
            case 0:
                // The cast needs an animator built with ofFloat, as TabClickListener builds it;
                // any other value type throws ClassCastException.
                gaugeView.setPercent((float)animation.getAnimatedValue());
                return;
            default:
                gaugeView.setPercent((float)animation.getAnimatedValue());
                return;
        }
    }
}
