/*
 * Sets an MTButton2 label's minimum and maximum widths from the root layout's measured width;
 * MTButton2Controller posts it on API levels above 23.
 */
package com.quavelia.frontengine.core.elements.mtbutton2;

import android.view.View;

import com.quavelia.frontengine.core.elements.febuttonwithicon.LayoutWidthHelper;

public final class PostLayoutRunnable implements Runnable {
    public final MTButton2Controller controller;
    public final MTButton2 button;

    public PostLayoutRunnable(MTButton2Controller controller, MTButton2 button) {
        this.controller = controller;
        this.button = button;
    }

    @Override
    public void run() {
        // The bounds are percentages of the root: a 720 px root with minWidth 50 gives 360 px. If
        // the root has not been measured yet, its width is 0 and so are both bounds.
        int maxWidthPixels = controller.rootLayout.getMeasuredWidth();
        int minWidthPixels = button.content.button.minWidth * maxWidthPixels / 100;
        int maxWidthPixelsButton = button.content.button.maxWidth * maxWidthPixels / 100;

        controller.binding.labelText.setMinimumWidth(minWidthPixels);
        controller.binding.labelText.setMaxWidth(maxWidthPixelsButton);

        controller.binding.labelText.setVisibility(View.VISIBLE);
        // Replaces the cap set above with the helper's result.
        controller.binding.labelText.setMaxWidth((int) LayoutWidthHelper.widthMinusDp(
                controller.contentLayout, 48.f, maxWidthPixelsButton));
    }
}
