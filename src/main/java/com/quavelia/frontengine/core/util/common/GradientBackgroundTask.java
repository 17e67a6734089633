/*
 * Paints a view's background with a two-color gradient whose corners are rounded by the box's
 * per-corner roundness values. Width and height are read when run() executes, so the result
 * depends on the view having been laid out by then; before layout both are zero.
 */
package com.quavelia.frontengine.core.util.common;

import android.view.View;

import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.febox.FEGradientBox;

public final class GradientBackgroundTask implements Runnable {
    public final FEGradientBox gradientBox;
    public final View targetView;

    public GradientBackgroundTask(FEGradientBox gradientBox, View targetView) {
        this.gradientBox = gradientBox;
        this.targetView = targetView;
    }

    @Override
    public final void run() {
        // Eight radii, two per corner as an x and y pair, clockwise from top-left; each dp value
        // becomes pixels, e.g. 8dp at 320 dpi gives 16px.
        float[] radii = {UIHelper.dpToPx(gradientBox.roundness.topLeft, targetView.getContext()),
                UIHelper.dpToPx(gradientBox.roundness.topLeft, targetView.getContext()),
                UIHelper.dpToPx(gradientBox.roundness.topRight, targetView.getContext()),
                UIHelper.dpToPx(gradientBox.roundness.topRight, targetView.getContext()),
                UIHelper.dpToPx(gradientBox.roundness.bottomRight, targetView.getContext()),
                UIHelper.dpToPx(gradientBox.roundness.bottomRight, targetView.getContext()),
                UIHelper.dpToPx(gradientBox.roundness.bottomLeft, targetView.getContext()),
                UIHelper.dpToPx(gradientBox.roundness.bottomLeft, targetView.getContext())};
        var gradientDrawable = new RoundedGradientDrawable(
                targetView.getWidth(),
                targetView.getHeight(),
                FEColor.resolve(gradientBox.gradientTopColor),
                FEColor.resolve(gradientBox.gradientBottomColor),
                radii
        );
        targetView.setBackground(gradientDrawable);
    }
}
