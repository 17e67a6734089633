/*
 * Declares the callbacks elements use to read text by name, open actions and links, and submit
 * values.
 */
package com.quavelia.frontengine.core.main;

import com.quavelia.frontengine.core.elements.common.FESubmit;

public interface FEContentViewModel {
    String getText(String name);

    void onAction(String uri);

    void onLink(String uri);

    void submitValue(FESubmit submit, String value);
}
