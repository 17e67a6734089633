/*
 * Click listener for a RootController: kind 1 hides the card view and closes the web view, while
 * kind 0 and any other kind dismiss the open dialog.
 */
package app.navigation;

import android.view.View;

import rs.telenor.mymenu.ui.RootController;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Only the value 1 leaves the dialog-dismiss behaviour shared by every other kind.
     */
    public final int kind;
    public final RootController controller;

    public ButtonClickListener(RootController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                controller.dismissDialog();
                return;
            }
            case 1: {
                RootController ctrl = controller;
                ctrl.cardView.hide();
                ctrl.webviewView.close();
                return;
            }
            default: {
                controller.dismissDialog();
                return;
            }
        }
    }
}
