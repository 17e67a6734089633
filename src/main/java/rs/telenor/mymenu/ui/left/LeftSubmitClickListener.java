/*
 * Submits one of two footer actions from the YHeaderLeft model through
 * LeftContentView.submitValue, with an empty second argument. Kind 0 sends the footer label's
 * submit, and any other kind sends the footer button's submit. LeftLayoutUpdater attaches kind 0
 * to the label when it has no partial link, and kind 1 to the button when it has a submit action.
 */
package rs.telenor.mymenu.ui.left;

import android.view.View;

public final class LeftSubmitClickListener implements View.OnClickListener {
    public final int kind;
    public final YHeaderLeft data;
    public final LeftContentView contentView;

    public LeftSubmitClickListener(LeftContentView leftContentView, YHeaderLeft yHeaderLeft, int i) {
        this.kind = i;
        this.contentView = leftContentView;
        this.data = yHeaderLeft;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LeftContentView leftContentView = this.contentView;
                YHeaderLeft yHeaderLeft = this.data;
                leftContentView.getClass();
                leftContentView.submitValue(yHeaderLeft.leftViewFooter.label.submit, "");
                return;
            default:
                LeftContentView leftContentView2 = this.contentView;
                YHeaderLeft yHeaderLeft2 = this.data;
                leftContentView2.getClass();
                leftContentView2.submitValue(yHeaderLeft2.leftViewFooter.button.submit, "");
                return;
        }
    }
}
