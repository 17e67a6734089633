/*
 * Conditional redirect element deserialized by Gson: it carries the submit content, inflates
 * fe_redirect_layout, and gives each instance a fresh FEConditionalRedirectController, which
 * performs the redirect submit when the element is updated.
 */
package com.quavelia.frontengine.core.elements.feconditionalredirect;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEConditionalRedirect extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_redirect_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FEConditionalRedirectController();
    }

}
