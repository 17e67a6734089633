/*
 * One click handler for three kinds of target, chosen by mode: 0 switches bottom toolbar tabs, 1
 * submits a header button's stored submit, and any other mode shows a quick-menu popup. The target
 * must match the mode, since each branch casts it.
 */
package rs.telenor.mymenu.ui.main;

import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

import com.quavelia.frontengine.core.elements.common.FESubmit;

import rs.telenor.mymenu.R;

public final class ToolbarClickListener implements View.OnClickListener {

    public final Object target;
    public final int mode;

    public ToolbarClickListener(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onClick(View clicked) {

        int mode = this.mode;
        Object obj = this.target;
        switch (mode) {
            case 0:

                MainContentView mainView0 = (MainContentView) obj;
                // The tag is the tab index set when the toolbar was built; tabIndex changes before
                // the submit, so the next bind colours this tab as selected.
                int tag = (Integer) clicked.getTag();
                if (mainView0.toolbar != null) {
                    mainView0.tabIndex = tag;
                    ToolbarData element = mainView0.toolbar.toolbars.get(tag);
                    mainView0.rootController.pageName = element.title;
                    mainView0.submitValue(element.submit, "");
                }

                return;
            case 1:

                MainContentView mainView1 = (MainContentView) obj;
                // Reads the submit that MainContentView stored on the header button under
                // R.id.submit.
                mainView1.submitValue((FESubmit) clicked.getTag(R.id.submit), "");
                return;
            default:

                ListPopupWindow popup = (ListPopupWindow) obj;
                popup.show();
        }
    }
}
