/*
 * Element type for the animated two-label row: Gson fills content from the "content" key, and the
 * overrides give the engine the fe_two_labels_animation_layout resource and a new
 * FETwoLabelsAnimationController.
 */
package com.quavelia.frontengine.core.elements.fetwolabelsanimation;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FETwoLabelsAnimation extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_two_labels_animation_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FETwoLabelsAnimationController();
    }
}
