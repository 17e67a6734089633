/*
 * Handles taps on quick-menu popup rows by sending the tapped entry's submit through the main view
 * and then closing the popup.
 */
package rs.telenor.mymenu.ui.main;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import com.quavelia.frontengine.core.elements.common.FESubmit;

public final class QuickMenuItemClickListener implements AdapterView.OnItemClickListener {

    public final MainContentView view;
    public final ButtonData data;
    public final ListPopupWindow popup;

    public QuickMenuItemClickListener(MainContentView mainView, ButtonData bd, ListPopupWindow lpw) {
        this.view = mainView;
        this.data = bd;
        this.popup = lpw;
    }

    @Override
    public final void onItemClick(AdapterView parent, View clicked, int pos, long id) {

        MainContentView mainView = this.view;
        // pos indexes button.quickMenu, the same list the popup's adapter shows.
        FESubmit submit = data.quickMenu.get(pos).submit;
        if (submit != null) {
            mainView.submitValue(submit, "");
        }

        // The popup closes even when the entry has no submit.
        popup.dismiss();
    }
}
