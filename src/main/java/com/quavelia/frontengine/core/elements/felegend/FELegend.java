/*
 * Legend element model. Its overrides pair it with a new FELegendController on each call and with
 * the fe_legend_layout resource, while content carries the Gson-mapped settings.
 */
package com.quavelia.frontengine.core.elements.felegend;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FELegend extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final FEElementController createController() {
        return new FELegendController();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fe_legend_layout;
    }
}
