package com.quavelia.frontengine.core.elements.fepluslink;

import android.view.MotionEvent;
import android.view.View;

import com.quavelia.frontengine.core.elements.common.FEColor;

/**
 * Switches both labels to their pressed colors on ACTION_DOWN. ACTION_UP and ACTION_CANCEL restore
 * the textInfo colors.
 */
public final class PressColorTouchListener implements View.OnTouchListener {

    public final FEPlusLinkController controller;
    public final FEPlusLink element;

    public PressColorTouchListener(FEPlusLinkController controller, FEPlusLink element) {
        this.controller = controller;
        this.element = element;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        FEPlusLinkController controller = this.controller;
        FEPlusLink element = this.element;

        // ACTION_MOVE changes nothing, so the pressed color lasts until the finger is lifted or
        // the gesture is cancelled.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            controller.layoutBinding.label1TextView.setTextColor(FEColor.resolve(element.content.label1.pressedColor));
            controller.layoutBinding.label2TextView.setTextColor(FEColor.resolve(element.content.label2.pressedColor));
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            controller.layoutBinding.label1TextView.setTextColor(FEColor.resolve(element.content.label1.textInfo.color));
            controller.layoutBinding.label2TextView.setTextColor(FEColor.resolve(element.content.label2.textInfo.color));
        }

        // Leaves the event unconsumed, so the view's own click handling still runs.
        return false;
    }

}
