/*
 * Element type for a time range slider, deserialized from JSON with its content block; it names
 * the layout resource to inflate and builds a new FETimeRangeSliderController each time
 * createController is called.
 */
package com.quavelia.frontengine.core.elements.fetimerangeslider;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FETimeRangeSlider extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_time_range_slider_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FETimeRangeSliderController();
    }
}
