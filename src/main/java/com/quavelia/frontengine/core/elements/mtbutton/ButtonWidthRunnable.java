/*
 * Sizes the button label from the root layout's measured width and then makes the label visible;
 * MTButtonController posts it so that it runs after layout.
 */
package com.quavelia.frontengine.core.elements.mtbutton;

import android.view.View;
import com.quavelia.frontengine.core.elements.febuttonwithicon.LayoutWidthHelper;

public final class ButtonWidthRunnable implements Runnable {
    public final MTButtonController controller;
    public final MTButton button;

    public ButtonWidthRunnable(MTButtonController controller, MTButton button) {
        this.controller = controller;
        this.button = button;
    }

    @Override
    public final void run() {
        MTButtonController controller = this.controller;
        int measuredWidth = controller.rootLayout.getMeasuredWidth();
        Button buttonData = this.button.content.button;
        // Min and max widths are percentages of the root width
        int minWidth = buttonData.minWidth * measuredWidth / 100;
        int maxWidth = measuredWidth * buttonData.maxWidth / 100;
        controller.binding.labelText.setMinimumWidth(minWidth);
        controller.binding.labelText.setMaxWidth(maxWidth);
        controller.binding.labelText.setVisibility(View.VISIBLE);
        // Replaces the cap just set with the width LayoutWidthHelper derives from contentLayout,
        // 48 dp and that cap.
        controller.binding.labelText.setMaxWidth((int) LayoutWidthHelper.widthMinusDp(controller.contentLayout, 48.0f, maxWidth));
    }
}
