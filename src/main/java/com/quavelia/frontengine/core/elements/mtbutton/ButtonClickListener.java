/*
 * Handles clicks on a button label: it gives virtual-key haptic feedback, reads the MTButton
 * stored on the clicked view under ELEMENT_TAG, and submits that element's submit payload with its
 * URI through the controller's view model.
 */
package com.quavelia.frontengine.core.elements.mtbutton;

import android.view.HapticFeedbackConstants;
import android.view.View;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;

public final class ButtonClickListener implements View.OnClickListener {
    public final MTButtonController controller;

    public ButtonClickListener(MTButtonController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        FEElementController controller2 = this.controller;
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

        // MTButtonController sets this tag, together with this listener, only when submit is
        // non-null.
        MTButton button = (MTButton) view.getTag(R.id.ELEMENT_TAG);
        controller2.viewModel.submitValue(button.content.submit,
                button.header.URI);
    }
}
