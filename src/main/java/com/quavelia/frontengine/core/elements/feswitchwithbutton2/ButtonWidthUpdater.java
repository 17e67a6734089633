/*
 * Sizes the button after layout has measured the root. The controller posts it to the content
 * layout on API levels above 23.
 */
package com.quavelia.frontengine.core.elements.feswitchwithbutton2;

import android.view.View;

import com.quavelia.frontengine.core.elements.febuttonwithicon.LayoutWidthHelper;

public final class ButtonWidthUpdater implements Runnable {
    public final FESwitchWithButton2Controller controller;
    public final FESwitchWithButton2 element;

    public ButtonWidthUpdater(FESwitchWithButton2Controller controller, FESwitchWithButton2 element) {
        this.controller = controller;
        this.element = element;
    }

    @Override
    public final void run() {
        // Read when the posted task runs, once the root has been measured. For example, 1000 px
        // with minWidth 30 and maxWidth 80 gives 300 and 800.
        int width = controller.rootLayout.getMeasuredWidth();

        int mw = width * element.content.button.minWidth / 100;
        int Mw = width * element.content.button.maxWidth / 100;

        controller.binding.buttonView.setMinimumWidth(mw);
        controller.binding.buttonView.setMaxWidth(Mw);
        controller.binding.buttonView.setVisibility(View.VISIBLE);

        // This second call replaces the 800 limit with the value widthMinusDp derives from
        // contentLayout, 48 and Mw.
        controller.binding.buttonView.setMaxWidth((int) LayoutWidthHelper.widthMinusDp(controller.contentLayout, 48, Mw));
    }
}
