/*
 * Click handler for image elements: reads the FEImage stored in the clicked view's tag and submits
 * its submit data, with the element's header URI, through the controller's view model.
 */
package com.quavelia.frontengine.core.elements.feimage;

import android.view.View;

public final class ImageClickListener implements View.OnClickListener {
    public final FEImageController controller;

    public ImageClickListener(FEImageController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        FEImage image = (FEImage) v.getTag();
        this.controller.viewModel.submitValue(image.content.submit, image.header.URI);
    }
}
