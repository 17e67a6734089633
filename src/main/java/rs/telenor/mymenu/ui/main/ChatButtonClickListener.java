/*
 * Click handler for the sticky chat button. It keeps the main view, the parsed button and a style
 * mode, and on each click passes the button's submit to the main view with an empty value.
 */
package rs.telenor.mymenu.ui.main;

import android.view.View;

public final class ChatButtonClickListener implements View.OnClickListener {

    public final MainContentView view;
    public final ChatStickyButton button;
    public final int mode;

    public ChatButtonClickListener(MainContentView mainView, ChatStickyButton button, int mode) {
        this.mode = mode;
        this.view = mainView;
        this.button = button;
    }

    @Override
    public final void onClick(View click) {

        MainContentView mainView = this.view;
        switch (mode) {
            case 0:
                break;
            default:
                break;
        }

        mainView.submitValue(button.submit, "");
    }
}
