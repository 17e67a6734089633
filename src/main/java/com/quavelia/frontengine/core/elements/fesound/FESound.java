/*
 * Element model for a sound. Gson fills content, and the element names the sound layout and
 * creates a FESoundController, which plays content.uri.
 */
package com.quavelia.frontengine.core.elements.fesound;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FESound extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_sound_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FESoundController();
    }
}
