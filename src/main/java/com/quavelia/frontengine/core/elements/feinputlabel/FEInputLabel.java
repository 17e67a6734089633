/*
 * Labelled-input element: Gson fills content from JSON, getLayoutId names the layout to inflate,
 * and createController returns a new FEInputLabelController, which binds that layout and applies
 * content.
 */
package com.quavelia.frontengine.core.elements.feinputlabel;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEInputLabel extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_input_label_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FEInputLabelController();
    }
}
