/*
 * Element type that Gson fills from a "content" object, pairing the three-label layout resource
 * with a new FEThreeLabelsController on each createController call.
 */
package com.quavelia.frontengine.core.elements.fethreelabels;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEThreeLabels extends FEElement
{
    @Override
    public final int getLayoutId() {
        return R.layout.fe_three_labels_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FEThreeLabelsController();
    }

    @SerializedName("content") public Content content;
}
