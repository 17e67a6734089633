/*
 * Carries a page together with its page callback and UI handler, for FrontEngine.requestUI.
 */
package com.quavelia.frontengine.core.main;

import com.quavelia.frontengine.core.page.FEPage;

import app.navigation.PageUiCallback;

public class FEUIRequestObject {
    public FrontEngineModel.PageCallback callback;
    public PageUiCallback handler;
    public FEPage page;
}
