package com.quavelia.frontengine.core.elements.febuttonwithicon;

import android.view.HapticFeedbackConstants;
import android.view.View;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;

/**
 * Click listener that sends the submit of the tagged
 * {@link FEButtonWithIcon} through the view model of the
 * {@link FEElementController} it was created with.
 *
 * @see FEButtonWithIcon
 * @see FEButtonWithIconController
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final FEButtonWithIconController controller;

    @Override
    public final void onClick(View view) {
        // viewModel is declared on the base controller type.
        FEElementController controller = this.controller;
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        // This tag is set only when submit is non-null, and the listener is attached only in that
        // case.
        FEButtonWithIcon feButtonWithIcon = (FEButtonWithIcon) view.getTag(R.id.tagElement);
        // Sends the submit together with the element's header URI.
        controller.viewModel.submitValue(feButtonWithIcon.content.submit, feButtonWithIcon.header.URI);
    }

    public SubmitClickListener(FEButtonWithIconController controller1) {
        super();
        this.controller = controller1;
    }

}
