/*
 * Element model for a redirect. Gson fills content from JSON, and the element supplies its layout
 * and a FERedirectController, which sends content.submit when updated.
 */
package com.quavelia.frontengine.core.elements.feredirect;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FESubmit;

public class FERedirect extends FEElement {
    @SerializedName("content")
    public Content content;

    /**
     * Throws NullPointerException when the JSON had no content object.
     */
    public final FESubmit getSubmit() {
        return content.submit;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fe_redirect_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FERedirectController();
    }
}
