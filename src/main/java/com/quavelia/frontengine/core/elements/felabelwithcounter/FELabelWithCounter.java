/*
 * The two overrides pair this model with a new FELabelWithCounterController and with the
 * fe_label_with_counter_layout resource; content holds the Gson-mapped settings that controller
 * applies.
 */
package com.quavelia.frontengine.core.elements.felabelwithcounter;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FELabelWithCounter extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final FEElementController createController() {
        return new FELabelWithCounterController();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fe_label_with_counter_layout;
    }
}
