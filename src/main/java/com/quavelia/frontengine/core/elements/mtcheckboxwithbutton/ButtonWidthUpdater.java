/*
 * Sizes a checkbox-with-button element's title text from the measured width of its root layout,
 * using the button data's minWidth and maxWidth percentages, when posted and run as a Runnable.
 */
package com.quavelia.frontengine.core.elements.mtcheckboxwithbutton;

import android.view.View;

import com.quavelia.frontengine.core.elements.febuttonwithicon.LayoutWidthHelper;

public final class ButtonWidthUpdater implements Runnable {
    public final MTCheckboxWithButtonController controller;
    public final MTCheckboxWithButton element;

    public ButtonWidthUpdater(MTCheckboxWithButtonController controller, MTCheckboxWithButton element) {
        this.controller = controller;
        this.element = element;
    }

    @Override
    public final void run() {
        // getMeasuredWidth is 0 until rootLayout has been through a measure pass, so running
        // earlier gives both limits as 0.
        int contentWidth = controller.rootLayout.getMeasuredWidth();
        ButtonData buttonData = element.content.button;
        // minWidth and maxWidth are percentages of the measured width
        int minWidth = contentWidth * buttonData.minWidth / 100;
        int maxWidth = contentWidth * buttonData.maxWidth / 100;
        controller.binding.titleText.setMinimumWidth(minWidth);
        controller.binding.titleText.setMaxWidth(maxWidth);
        controller.binding.titleText.setVisibility(View.VISIBLE);
        // This call supersedes the setMaxWidth two lines above. It uses the value
        // LayoutWidthHelper.widthMinusDp returns for contentLayout, 48 and the percentage maximum.
        controller.binding.titleText.setMaxWidth((int) LayoutWidthHelper.widthMinusDp(controller.contentLayout, 48.0f, maxWidth));
    }
}
