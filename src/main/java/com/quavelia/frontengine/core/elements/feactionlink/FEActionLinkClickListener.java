/*
 * Click handler on the link text: it reads back the element the controller stored in the view's
 * tag and submits that element's submit data with its header URI.
 */
package com.quavelia.frontengine.core.elements.feactionlink;

import android.view.View;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.common.FESubmit;

public final class FEActionLinkClickListener implements View.OnClickListener {
    public final FEActionLinkController controller;

    public FEActionLinkClickListener(FEActionLinkController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        FEActionLinkController controller = this.controller;
        Object tag = v.getTag(R.id.fe_actionlink_text);
        // Relies on updateElement having stored the element under this key before any click.
        FEActionLink actionLink = (FEActionLink) tag;
        FESubmit submit = actionLink.content.submit;
        controller.viewModel.submitValue(submit, actionLink.header.URI);
    }
}
