/*
 * Resizes the fill view to the progress fraction of the progress view's measured width, so it must
 * run after layout has measured that view, because before then the width reads 0 and the fill
 * collapses. Example: a 300 px track at progress 0.4 gives a 120 px fill.
 */
package com.quavelia.frontengine.core.elements.mtbubblebar;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProgressFillRunnable implements Runnable {
    public final MTBubbleBarController controller;
    public final MTBubbleBar bubbleBar;

    public ProgressFillRunnable(MTBubbleBarController controller, MTBubbleBar bubbleBar) {
        this.controller = controller;
        this.bubbleBar = bubbleBar;
    }

    @Override
    public final void run() {
        MTBubbleBarController controller = this.controller;
        // The fill view takes the progress fraction of the track width
        int fillWidth = (int) (controller.binding.progressView.getMeasuredWidth() * this.bubbleBar.content.bar.progress);
        // The fill view's parent must be a ConstraintLayout, or this cast throws.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) controller.binding.fillView.getLayoutParams();
        layoutParams.width = fillWidth;
        controller.binding.fillView.setLayoutParams(layoutParams);
    }
}
