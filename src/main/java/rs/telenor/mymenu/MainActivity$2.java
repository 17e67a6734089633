package rs.telenor.mymenu;

import androidx.activity.OnBackPressedCallback;

import rs.telenor.mymenu.ui.UIListener;

class MainActivity$2 extends OnBackPressedCallback {
    public final MainActivity activity;

    public MainActivity$2(MainActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        UIListener uiListener = (UIListener) activity.rootController.uiListeners.get(activity.rootController.uiListeners.size() - 1);
        uiListener.hide();
    }
}
