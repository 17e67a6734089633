/*
 * Click handler for the profile avatar (action 0) and name (any other action); both actions take
 * the same path. With no cached image path it opens the system chooser for image content, passing
 * request 1002 and the controller's imageClickListener. Otherwise it opens the change-image dialog
 * so the user can replace or remove the image.
 */
package com.quavelia.frontengine.core.elements.mtprofile;

import android.content.Intent;
import android.view.View;

import com.quavelia.frontengine.core.main.FrontEngine;

public final class PhotoPickClickListener implements View.OnClickListener {
    public final int action;
    public final MTProfileController controller;

    public PhotoPickClickListener(MTProfileController controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // imagePath reflects preferences as of the last updateProfileImage call.
                if (controller.imagePath == null) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    FrontEngine.instance.startForResult(Intent.createChooser(intent,
                            "Select Picture"), 1002, controller.imageClickListener);
                } else {
                    controller.showImageDialog();
                }
                return;

            default:
                if (controller.imagePath == null) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    FrontEngine.instance.startForResult(Intent.createChooser(intent,
                            "Select Picture"), 1002, controller.imageClickListener);
                } else {
                    controller.showImageDialog();
                }
        }
    }
}
