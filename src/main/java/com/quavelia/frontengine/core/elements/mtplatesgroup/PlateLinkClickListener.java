/*
 * Handles a tap on a plate's link. It submits the link's own submit action through the
 * controller's view model, with the group header's URI, and does not touch the plate selection.
 */
package com.quavelia.frontengine.core.elements.mtplatesgroup;

import android.view.View;

public final class PlateLinkClickListener implements View.OnClickListener {

    public final MTPlatesGroupController controller;

    public final Plate plate;

    public final MTPlatesGroup group;

    public PlateLinkClickListener(MTPlatesGroupController controller, Plate plate, MTPlatesGroup group) {
        this.controller = controller;
        this.plate = plate;
        this.group = group;
    }

    @Override
    public final void onClick(View view) {
        this.controller.viewModel.submitValue(plate.link.submit, group.header.URI);
    }
}
