/*
 * Click handler for image buttons: gives haptic feedback, reads the FEImageButton from the clicked
 * view's tag, and submits its submit data with the header URI through the controller's view model.
 */
package com.quavelia.frontengine.core.elements.feimagebutton;

import android.view.HapticFeedbackConstants;
import android.view.View;

public final class ImageButtonClickListener implements View.OnClickListener {
    public final FEImageButtonController controller;

    public ImageButtonClickListener(FEImageButtonController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        FEImageButton imageButton = (FEImageButton) v.getTag();
        this.controller.viewModel.submitValue(imageButton.content.submit, imageButton.header.URI);
    }
}
