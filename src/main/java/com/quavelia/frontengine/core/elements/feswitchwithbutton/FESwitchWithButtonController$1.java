package com.quavelia.frontengine.core.elements.feswitchwithbutton;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.quavelia.frontengine.core.elements.common.FEColor;

/**
 * Clickable span over the link part of a partial-link label.
 */
class FESwitchWithButtonController$1 extends ClickableSpan {

    final FESwitchWithButtonController controller;
    final FESwitchWithButton button;

    FESwitchWithButtonController$1(FESwitchWithButtonController controller, FESwitchWithButton button) {
        this.controller = controller;
        this.button = button;
    }

    @Override
    public void onClick(View widget) {
        // Submits the label's submit together with the element's URI.
        controller.viewModel.submitValue(button.content.label.submit, button.header.URI);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Draws the link in the label's own text color, underlined, instead of the theme's link
        // color.
        ds.setColor(FEColor.resolve((button.content.label.textInfo.color)));
        ds.setUnderlineText(true);
    }
}
