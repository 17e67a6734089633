/*
 * Page callback that moves each loaded page onto the activity's UI thread by posting a
 * PageUpdateTask for the controller. Its own kind maps to a different PageUpdateTask kind: 0 to 3,
 * 1 to 1, 3 to 5, 4 to 2, 5 to 0, and 2 or any unlisted value to 4.
 */
package app.navigation;

import com.quavelia.frontengine.core.main.FrontEngineModel;
import com.quavelia.frontengine.core.page.FEPage;

import rs.telenor.mymenu.ui.RootController;

// Implements both PageCallback and LoadingCallback interfaces
public final class PageUiCallback implements FrontEngineModel.PageCallback, FrontEngineModel.LoadingCallback {
    /**
     * There is no case 2, so kind 2 falls to the default and posts PageUpdateTask kind 4.
     */
    public final int kind;
    public final RootController controller;

    public PageUiCallback(RootController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onPageLoaded(FEPage page) {
        switch (kind) {
            case 0: {
                RootController ctrl = this.controller;
                // Pages may arrive on any thread; runOnUiThread queues the update, or runs it at
                // once if already on the UI thread, so PageUpdateTask touches views only there.
                ctrl.activity.runOnUiThread(new PageUpdateTask(ctrl, page, 3));
                return;
            }
            case 1: {
                RootController ctrl = this.controller;
                ctrl.activity.runOnUiThread(new PageUpdateTask(ctrl, page, 1));
                return;
            }
            case 3: {
                RootController ctrl = this.controller;
                ctrl.activity.runOnUiThread(new PageUpdateTask(ctrl, page, 5));
                return;
            }
            case 4: {
                RootController ctrl = this.controller;
                ctrl.activity.runOnUiThread(new PageUpdateTask(ctrl, page, 2));
                return;
            }
            case 5: {
                RootController ctrl = this.controller;
                ctrl.activity.runOnUiThread(new PageUpdateTask(ctrl, page, 0));
                return;
            }
            default: {
                RootController ctrl = this.controller;
                ctrl.activity.runOnUiThread(new PageUpdateTask(ctrl, page, 4));
                return;
            }
        }
    }
}
