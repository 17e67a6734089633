/*
 * Multiline text input element read from JSON by Gson; it supplies its own controller and layout
 * resource, and that controller reads the parsed content to style and wire the edit field.
 */
package com.quavelia.frontengine.core.elements.fetextinputmultiline;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FETextInputMultiline extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public final FEElementController createController() {
        return new FETextInputMultilineController();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fe_textinput_multiline_layout;
    }
}
