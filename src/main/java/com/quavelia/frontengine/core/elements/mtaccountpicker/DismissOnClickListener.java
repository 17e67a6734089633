/*
 * Click listener that opens a ListPopupWindow. MTAccountPickerController attaches it to its
 * content area with kind 0, and MTAccountPicker2Controller attaches it with kind 1.
 */
package com.quavelia.frontengine.core.elements.mtaccountpicker;

import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

public final class DismissOnClickListener implements View.OnClickListener {
    public final int kind;
    public final ListPopupWindow window;

    public DismissOnClickListener(ListPopupWindow listPopupWindow, int i) {
        this.kind = i;
        this.window = listPopupWindow;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ListPopupWindow listPopupWindow = this.window;
        // Each branch makes the same show() call, so the value of kind does not change what a
        // click does.
        switch (i) {
            case 0:
                listPopupWindow.show();
                return;
            case 1:
                listPopupWindow.show();
                return;
            default:
                listPopupWindow.show();
                return;
        }
    }
}
