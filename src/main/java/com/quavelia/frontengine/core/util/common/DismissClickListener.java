/*
 * Dialog button listener that dismisses the dialog on any click; mode is stored at construction,
 * but every branch of the switch dismisses, so its value does not change the outcome.
 */
package com.quavelia.frontengine.core.util.common;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
        }
    }
}
