/*
 * CustomStatement that receives the FESubmit chosen for a page and navigates on the
 * RootController. All four branches, 0, 1, 2 and the default, run identical steps. A null submit
 * does nothing; otherwise the card and recommendation views are hidden, the stored submitParam is
 * applied to the page and submit, and the page goes either to handleSubmit for a browser action or
 * to openPage. Both paths pass the screen name of the topmost UI listener and the stored view
 * model.
 */
package app.navigation;

import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.page.FEPage;
import com.quavelia.frontengine.core.util.execution.CustomStatement;

import rs.telenor.mymenu.ui.RootController;
import rs.telenor.mymenu.ui.UIListener;

public final class SubmitCallback implements CustomStatement {
    /**
     * Every branch of accept runs the same steps, so this value does not change behaviour.
     */
    public final int kind;
    public final RootController controller;
    public final FEPage page;
    public final String submitParam;
    public final FEContentViewModel viewModel;

    public SubmitCallback(RootController controller, FEPage fePage, String submitParam, FEContentViewModel feContentViewModel, int i) {
        this.kind = i;
        this.controller = controller;
        this.page = fePage;
        this.submitParam = submitParam;
        this.viewModel = feContentViewModel;
    }

    @Override // com.quavelia.frontengine.core.util.execution.CustomStatement
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                FESubmit submit = (FESubmit) obj;
                // A null submit is ignored: nothing is hidden and no navigation happens.
                if (submit != null) {
                    RootController rootController = this.controller;
                    // The card and recommendation views are hidden first, whichever path follows.
                    rootController.cardView.hide();
                    rootController.recommendationView.hide();
                    FEPage fePage = this.page;
                    // Parameters are applied before the action is checked, so both handleSubmit
                    // and openPage run after this static call.
                    RootController.applySubmitParams(fePage, submit, this.submitParam);
                    // The comparison ignores case, so BROWSER or Browser also take the
                    // handleSubmit path; a null submitAction throws here.
                    if (submit.submitAction.equalsIgnoreCase("browser")) {
                        // The screen name comes from the last entry of uiListeners, cast to
                        // UIListener, so the list must hold at least one entry.
                        rootController.handleSubmit(fePage, submit, "", ((UIListener) rootController.uiListeners.get(rootController.uiListeners.size() - 1)).getScreenName(), this.viewModel);
                    } else {
                        // Any other action opens the page with the same screen name and view
                        // model.
                        rootController.openPage(fePage, ((UIListener) rootController.uiListeners.get(rootController.uiListeners.size() - 1)).getScreenName(), this.viewModel);
                    }
                }
                break;
            // Same steps as case 0, with renamed locals.
            case 1:
                FESubmit submit2 = (FESubmit) obj;
                if (submit2 != null) {
                    RootController rootController2 = this.controller;
                    rootController2.cardView.hide();
                    rootController2.recommendationView.hide();
                    FEPage fePage2 = this.page;
                    RootController.applySubmitParams(fePage2, submit2, this.submitParam);
                    if (submit2.submitAction.equalsIgnoreCase("browser")) {
                        rootController2.handleSubmit(fePage2, submit2, "", ((UIListener) rootController2.uiListeners.get(rootController2.uiListeners.size() - 1)).getScreenName(), this.viewModel);
                    } else {
                        rootController2.openPage(fePage2, ((UIListener) rootController2.uiListeners.get(rootController2.uiListeners.size() - 1)).getScreenName(), this.viewModel);
                    }
                }
                break;
            // Same steps as case 0 again.
            case 2:
                FESubmit submit3 = (FESubmit) obj;
                if (submit3 != null) {
                    RootController rootController3 = this.controller;
                    rootController3.cardView.hide();
                    rootController3.recommendationView.hide();
                    FEPage fePage3 = this.page;
                    RootController.applySubmitParams(fePage3, submit3, this.submitParam);
                    if (submit3.submitAction.equalsIgnoreCase("browser")) {
                        rootController3.handleSubmit(fePage3, submit3, "", ((UIListener) rootController3.uiListeners.get(rootController3.uiListeners.size() - 1)).getScreenName(), this.viewModel);
                    } else {
                        rootController3.openPage(fePage3, ((UIListener) rootController3.uiListeners.get(rootController3.uiListeners.size() - 1)).getScreenName(), this.viewModel);
                    }
                }
                break;
            // The default also runs the case 0 steps, for any kind other than 0, 1 and 2.
            default:
                FESubmit submit4 = (FESubmit) obj;
                if (submit4 != null) {
                    RootController rootController4 = this.controller;
                    rootController4.cardView.hide();
                    rootController4.recommendationView.hide();
                    FEPage fePage4 = this.page;
                    RootController.applySubmitParams(fePage4, submit4, this.submitParam);
                    if (submit4.submitAction.equalsIgnoreCase("browser")) {
                        rootController4.handleSubmit(fePage4, submit4, "", ((UIListener) rootController4.uiListeners.get(rootController4.uiListeners.size() - 1)).getScreenName(), this.viewModel);
                    } else {
                        rootController4.openPage(fePage4, ((UIListener) rootController4.uiListeners.get(rootController4.uiListeners.size() - 1)).getScreenName(), this.viewModel);
                    }
                }
                break;
        }
    }
}
