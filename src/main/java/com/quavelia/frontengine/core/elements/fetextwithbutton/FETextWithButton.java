/*
 * Element type for a row of one image and two labels: Gson fills content from the "content" key,
 * and the overrides hand back its layout resource and a new FETextWithButtonController per call.
 */
package com.quavelia.frontengine.core.elements.fetextwithbutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FETextWithButton extends FEElement
{
    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId()
    {
        return R.layout.fe_text_with_button_layout;
    }

    @Override
    public final FEElementController createController()
    {
        return new FETextWithButtonController();
    }
}
