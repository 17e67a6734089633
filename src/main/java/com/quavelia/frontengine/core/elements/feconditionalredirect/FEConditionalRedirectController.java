/*
 * Controller that performs a conditional redirect as soon as its element is updated. It clears the
 * engine's static last-action timestamp, then submits the element's submit action to the view
 * model unless the view model's "conditionalRedirect" text says to skip.
 */
package com.quavelia.frontengine.core.elements.feconditionalredirect;

import android.view.View;

import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.main.FrontEngine;

public class FEConditionalRedirectController extends FEElementController {

    @Override
    public final void updateElement(FEElement feElement) {
        FEConditionalRedirect feConditionalRedirect = (FEConditionalRedirect) feElement;

        // Cleared before the skip check, so it is reset even when no submit happens.
        FrontEngine.lastActionTime = 0;

        String conditionalRedirect = viewModel.getText("conditionalRedirect");
        // A stored value of "skip" in any letter case, such as "SKIP", ends the update here; a
        // null or any other value lets the submit go ahead.
        if (conditionalRedirect != null && conditionalRedirect.equalsIgnoreCase("skip")) {
            return;
        }

        viewModel.submitValue(feConditionalRedirect.content.submit, feConditionalRedirect.header.URI);
    }

    @Override
    public final void initView(FEContentViewModel viewModel, View view) {
        bindViews(viewModel, view);
    }
}
