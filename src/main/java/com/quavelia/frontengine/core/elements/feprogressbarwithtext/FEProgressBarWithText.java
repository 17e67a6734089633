/*
 * Ties the progress-bar-with-text element to its layout resource and to a new
 * FEProgressBarWithTextController per call; that controller later casts the element back to this
 * type to read its content.
 */
package com.quavelia.frontengine.core.elements.feprogressbarwithtext;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

@SuppressWarnings("unused")
public class FEProgressBarWithText extends FEElement {
    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_progress_bar_with_text_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FEProgressBarWithTextController();
    }
}
