/*
 * Handles the two option buttons of the change-image dialog built by
 * MTProfileController.showImageDialog, and both actions first dismiss that dialog. Action 0 opens
 * the system chooser for image content, passing request 1002 and the controller's
 * imageClickListener. Any other action clears the stored image path. Both actions then refresh the
 * avatar and name from shared preferences.
 */
package com.quavelia.frontengine.core.elements.mtprofile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.quavelia.frontengine.core.main.FrontEngine;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * 0 picks a new image; any other value removes the stored one.
     */
    public final int action;
    public final MTProfileController controller;
    public final AppCompatDialog dialog;

    public DialogClickListener(MTProfileController controller, AppCompatDialog appCompatDialog, int i) {
        this.action = i;
        this.controller = controller;
        this.dialog = appCompatDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                FrontEngine.instance.startForResult(Intent.createChooser(intent,
                        "Select Picture"), 1002, controller.imageClickListener);
                controller.updateProfileImage();

                break;

            default:
                AppCompatDialog appCompatDialog = dialog;
                appCompatDialog.dismiss();
                MTProfileController profileController = controller;
                SharedPreferences.Editor editor = profileController.rootLayout.getContext().getSharedPreferences("MojTelenor", Context.MODE_PRIVATE).edit();
                // Storing null under profileImage makes updateProfileImage fall back to the
                // placeholder and label. commit writes synchronously, so the refresh two lines
                // below already reads the cleared value.
                editor.putString("profileImage", null);
                editor.commit();
                controller.updateProfileImage();
        }
    }
}
