/*
 * Sizes and reveals the switch element's button once layout has been measured; the controller
 * posts it to the content layout on API levels above 23. It turns the button's minWidth and
 * maxWidth percentages into pixels of the root layout's measured width and applies them. It then
 * makes the button visible and narrows the max width against the content layout.
 */
package com.quavelia.frontengine.core.elements.feswitchwithbutton;

import android.view.View;

import com.quavelia.frontengine.core.elements.febuttonwithicon.LayoutWidthHelper;

public final class ButtonLayoutRunnable implements Runnable {
    private final FESwitchWithButtonController controller;
    private final FESwitchWithButton button;

    public ButtonLayoutRunnable(FESwitchWithButtonController controller, FESwitchWithButton button) {
        this.controller = controller;
        this.button = button;
    }

    @Override
    public void run() {
        int screenWidth = controller.rootLayout.getMeasuredWidth();
        // Integer math, e.g. a 1080 px root with minWidth 30 gives 1080*30/100 = 324 px, and
        // maxWidth 80 gives 864 px.
        int minwidth = (screenWidth * button.content.button.minWidth) / 100;
        int maxwidth = (screenWidth * button.content.button.maxWidth) / 100;

        controller.binding.buttonView.setMinimumWidth(minwidth);
        controller.binding.buttonView.setMaxWidth(maxwidth);

        // Show the button once its width limits are set
        controller.binding.buttonView.setVisibility(View.VISIBLE);

        // Reset the max width relative to the content layout, 48dp less
        controller.binding.buttonView.setMaxWidth((int) LayoutWidthHelper.widthMinusDp(controller.contentLayout, 48, maxwidth));
    }
}
