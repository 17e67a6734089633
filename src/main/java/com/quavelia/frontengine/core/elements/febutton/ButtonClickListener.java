/*
 * Handles taps on the button view. It plays a key-press haptic, reads the FEButton that bind
 * stored in the view's tag, and asks the controller's view model to submit that element's submit
 * data along with its header URI.
 */
package com.quavelia.frontengine.core.elements.febutton;

import android.view.HapticFeedbackConstants;
import android.view.View;

import com.quavelia.frontengine.core.elements.FEElementController;

public final class ButtonClickListener implements View.OnClickListener {
    public final FEButtonController controller;

    public ButtonClickListener(FEButtonController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        FEElementController controller = this.controller;
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        // Without the tag set in bind, button is null and the next line throws.
        FEButton button = (FEButton) view.getTag();
        controller.viewModel.submitValue(button.content.submit, button.header.URI);
    }
}
