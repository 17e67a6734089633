/*
 * Handles a pick in the second picker's popup. The clicked position indexes the picker's numbers
 * list, the same list the adapter renders. A non-null submit on that entry is passed to the
 * controller's view model together with the element header's URI. The popup is always dismissed
 * afterward.
 */
package com.quavelia.frontengine.core.elements.mtaccountpicker2;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FESubmit;

public final class MTAccountPicker2ItemClickListener implements AdapterView.OnItemClickListener {
    public final MTAccountPicker2Controller controller;
    public final MTAccountPicker2 picker;
    public final ListPopupWindow window;

    public MTAccountPicker2ItemClickListener(MTAccountPicker2Controller controller, MTAccountPicker2 mTAccountPicker2, ListPopupWindow listPopupWindow) {
        this.controller = controller;
        this.picker = mTAccountPicker2;
        this.window = listPopupWindow;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        FEElementController feElementController = this.controller;
        MTAccountPicker2 mTAccountPicker2 = this.picker;
        ListPopupWindow listPopupWindow = this.window;
        FESubmit submit = mTAccountPicker2.content.numbers.get(i).submit;
        // Entries lacking submit just close the popup. The header is never updated by this
        // listener.
        if (submit != null) {
            feElementController.viewModel.submitValue(submit, mTAccountPicker2.header.URI);
        }
        listPopupWindow.dismiss();
    }
}
