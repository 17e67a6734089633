/*
 * On an avatar tap, reads the model from the view's tag. When its content has a submit action, it
 * asks the controller's view model to submit it with the element header's URI. With no submit
 * action the tap does nothing.
 */
package com.quavelia.frontengine.core.elements.mtprofile2;

import android.view.View;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FESubmit;

public final class SubmitClickListener implements View.OnClickListener {
    public final MTProfile2Controller controller;

    public SubmitClickListener(MTProfile2Controller controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        FEElementController elementController = this.controller;

        MTProfile2 model = (MTProfile2) view.getTag(R.id.tagElement);
        FESubmit submit = model.content.submit;

        if (submit != null) {
            elementController.viewModel.submitValue(submit, model.header.URI);
        }
    }
}
