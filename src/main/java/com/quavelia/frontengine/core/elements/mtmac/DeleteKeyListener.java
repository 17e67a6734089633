/*
 * Key listener that, on the down action of a delete key press, empties the target field and moves
 * focus to it, then returns false so the key is still passed on. MTMacController installs it on
 * each MAC part with the previous part as target, so delete in one part clears the part before it.
 * Both kind values take the same path.
 */
package com.quavelia.frontengine.core.elements.mtmac;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public final class DeleteKeyListener implements View.OnKeyListener {
    public final int kind;
    public final EditText target;

    public DeleteKeyListener(EditText target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (kind) {
            case 0:
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    EditText target = this.target;
                    // The first part is linked with a null target, so delete there does nothing in
                    // this listener.
                    if (target != null) {
                        target.setText("");
                        target.requestFocus();
                    }
                }
                return false;
            default:
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    EditText target = this.target;
                    if (target != null) {
                        target.setText("");
                        target.requestFocus();
                    }
                }
                return false;
        }
    }
}
