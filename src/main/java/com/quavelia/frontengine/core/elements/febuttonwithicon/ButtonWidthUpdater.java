/*
 * Sizes the button once the root layout has a measured width. It turns the percentages in the
 * element's Button data into pixel limits, pins the button to both sides of its parent, and then
 * makes it visible.
 */
package com.quavelia.frontengine.core.elements.febuttonwithicon;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Updates the button's width limits, constraints and visibility. It's
 * posted as a Runnable so it runs after the layout has been measured.
 */
public final class ButtonWidthUpdater implements Runnable {
    @Override
    public final void run() {
        int measuredWidth = controller.rootLayout.getMeasuredWidth();
        Button button = icon.content.button;
        // Example: minWidth 30 and maxWidth 80 on a 1000 px root give 300 and 800 px; the integer
        // division drops any fraction.
        final int minWidth = button.minWidth * measuredWidth / 100;

        final int maxWidth = measuredWidth * button.maxWidth / 100;

        final ConstraintLayout.LayoutParams buttonParams
                = (ConstraintLayout.LayoutParams)
                controller.binding.buttonLayout.getLayoutParams();
        buttonParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        buttonParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        // Value 1 is ConstraintLayout's MATCH_CONSTRAINT_WRAP, so a match-constraint width wraps
        // its content within the min and max limits.
        buttonParams.matchConstraintDefaultWidth = 1;
        controller.binding.buttonLayout.setLayoutParams(buttonParams);

        controller.binding.buttonLayout.setMinWidth(minWidth);
        controller.binding.buttonLayout.setMaxWidth(maxWidth);
        controller.binding.buttonLayout.setVisibility(View.VISIBLE);
        // This second call replaces the max set above with one 48 dp smaller; at density 2 that is
        // 800 − 96 = 704 px.
        controller.binding.buttonLayout.setMaxWidth(
                (int) LayoutWidthHelper.widthMinusDp(
                        controller.contentLayout,
                        48.0f,
                        maxWidth));
    }

    public final FEButtonWithIcon icon;
    public final FEButtonWithIconController controller;

    public ButtonWidthUpdater(final FEButtonWithIconController controller,
                              final FEButtonWithIcon icon) {
        this.controller = controller;
        this.icon = icon;
    }

}
