/*
 * Element model that ties the deserialized Content to its layout resource and to a new
 * FETwoLabelsWithBoxController. The controller casts the element back to this type in
 * updateElement.
 */
package com.quavelia.frontengine.core.elements.fetwolabelswithbox;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

/** @noinspection unused*/
public class FETwoLabelsWithBox extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_two_labels_with_box_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FETwoLabelsWithBoxController();
    }

}
