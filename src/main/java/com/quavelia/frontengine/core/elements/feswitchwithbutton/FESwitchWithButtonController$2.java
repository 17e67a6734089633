package com.quavelia.frontengine.core.elements.feswitchwithbutton;

import android.view.View;
import android.view.ViewTreeObserver;

import com.quavelia.frontengine.core.elements.febuttonwithicon.LayoutWidthHelper;

/**
 * Used on API 23 and below. It sizes the button from the root layout's measured width after a
 * layout pass.
 */
final class FESwitchWithButtonController$2 implements ViewTreeObserver.OnGlobalLayoutListener {

    final FESwitchWithButtonController controller;
    final FESwitchWithButton button;

    FESwitchWithButtonController$2(FESwitchWithButtonController controller, FESwitchWithButton button) {
        this.controller = controller;
        this.button = button;
    }

    @Override
    public void onGlobalLayout() {
        int screenWidth = controller.rootLayout.getMeasuredWidth();
        // Multiplying before dividing keeps small percentages. For example, a 1080px root with
        // minWidth 30 gives 324px.
        int minwidth = (screenWidth * button.content.button.minWidth) / 100;
        int maxwidth = (screenWidth * button.content.button.maxWidth) / 100;

        controller.binding.buttonView.setMinimumWidth(minwidth);
        controller.binding.buttonView.setMaxWidth(maxwidth);

        // Show the button once its width limits are set
        controller.binding.buttonView.setVisibility(View.VISIBLE);

        // Reset the max width relative to the content layout, 48dp less
        controller.binding.buttonView.setMaxWidth((int) LayoutWidthHelper.widthMinusDp(controller.contentLayout, 48, maxwidth));
        // Without removal, the sizing would run again on every layout pass.
        controller.contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
