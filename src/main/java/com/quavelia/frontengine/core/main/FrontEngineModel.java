/*
 * Groups two callback interfaces: PageCallback receives a loaded page, and LoadingCallback
 * declares no methods.
 */
package com.quavelia.frontengine.core.main;

import com.quavelia.frontengine.core.page.FEPage;

public class FrontEngineModel {

    public interface LoadingCallback {
    }

    public interface PageCallback {
        void onPageLoaded(FEPage fEPage);
    }
}
