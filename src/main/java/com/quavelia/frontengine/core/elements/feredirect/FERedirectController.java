/*
 * Performs a redirect by submitting the element's submit action to its header URI whenever
 * updateElement runs, while initView only binds the shared views.
 */
package com.quavelia.frontengine.core.elements.feredirect;

import android.view.View;

import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.main.FrontEngine;

public class FERedirectController extends FEElementController {

    @Override
    public final void updateElement(FEElement fe) {
        final FERedirect feredirect = (FERedirect) fe;
        // FrontEngine.lastActionTime is cleared before the submit is made.
        FrontEngine.lastActionTime = 0L;
        // No bound check guards this call, so each updateElement call sends the submit again.
        viewModel.submitValue(feredirect.content.submit, feredirect.header.URI);
    }

    @Override
    public final void initView(FEContentViewModel vm, View view) {
        bindViews(vm, view);
    }
}
