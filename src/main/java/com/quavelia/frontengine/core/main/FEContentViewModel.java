package com.quavelia.frontengine.core.main;

import com.quavelia.frontengine.core.elements.common.FESubmit;

/**
 * Passed to element controllers when their views are initialised.
 */
public interface FEContentViewModel {
    String getText(String str);

    void onAction(String str);

    void onLink(String str);

    void submitValue(FESubmit fESubmit, String str);
}
