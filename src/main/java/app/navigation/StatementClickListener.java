/*
 * Click listener that dismisses the controller's dialog and then runs a stored statement with a
 * null argument. For kind 0 a null statement is skipped. Any other kind casts the statement to
 * SubmitActionHandler, which throws if it is a different type, and calls it without a null check.
 */
package app.navigation;

import android.view.View;

import com.quavelia.frontengine.core.util.execution.CustomStatement;

import rs.telenor.mymenu.ui.RootController;

public final class StatementClickListener implements View.OnClickListener {
    public final CustomStatement statement;
    public final RootController controller;

    public final int kind;

    public StatementClickListener(RootController controller, CustomStatement statement, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.statement = statement;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                controller.dismissDialog();
                if (statement != null) {
                    statement.accept(null);
                }
                break;
            }
            default: {
                SubmitActionHandler statement = (SubmitActionHandler) this.statement;
                controller.dismissDialog();
                statement.accept(null);
                break;
            }
        }
    }
}
