package rs.telenor.mymenu.ui.onboard;

import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * Runs once its anchor is laid out: lines a popup up with the anchor's right edge.
 */
public final class PopupAlignRunnable implements Runnable {
    public final Object owner;
    public final View anchor;
    public final int width;
    public final ListPopupWindow popup;
    public final int kind;

    public PopupAlignRunnable(Object owner, View anchor, int width, ListPopupWindow popup, int kind) {
        this.owner = owner;
        this.anchor = anchor;
        this.width = width;
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 2: the language popup, a third of the screen wide.
        popup.setHorizontalOffset(anchor.getWidth() - width / 3);
    }
}
