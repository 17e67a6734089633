/*
 * Turns a tap on the button icon into a value submission. The element is read back from a view
 * tag, and the controller's viewModel receives that element's submit data and header URI.
 */
package com.quavelia.frontengine.core.elements.fetextblockbutton;

import android.view.View;
import com.quavelia.frontengine.core.R;

public final class ButtonClickListener implements View.OnClickListener {
    public final FETextBlockButtonController controller;

    public ButtonClickListener(FETextBlockButtonController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        // The tag must already hold an FETextBlockButton, as updateElement sets it. A missing tag
        // makes element null, and the next line throws.
        FETextBlockButton element = (FETextBlockButton) v.getTag(R.id.tagElement);

        controller.viewModel.submitValue(element.content.button.submit,
                element.header.URI
        );
    }
}
