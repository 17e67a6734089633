/*
 * Element model for the progress bar: it names the layout to inflate and creates a new
 * FEProgressBarController, which reads content whenever the element is updated.
 */
package com.quavelia.frontengine.core.elements.feprogressbar;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEProgressBar extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_progress_bar_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FEProgressBarController();
    }
}
