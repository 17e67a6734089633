/*
 * Gives a short key-press haptic buzz when an MTButton2 label is tapped, then sends the element's
 * submit to the view model.
 */
package com.quavelia.frontengine.core.elements.mtbutton2;

import android.view.HapticFeedbackConstants;
import android.view.View;

import com.quavelia.frontengine.core.R;

public final class ButtonClickListener implements View.OnClickListener {
    public final MTButton2Controller controller;

    public ButtonClickListener(MTButton2Controller controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        // MTButton2Controller sets this tag together with the listener, so the element is always
        // there when this runs.
        MTButton2 button = (MTButton2) view.getTag(R.id.submit_1);
        controller.viewModel.submitValue(button.content.submit, button.header.URI);
    }
}
