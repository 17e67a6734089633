/*
 * Element type for a text input field, filled by Gson from the "content" key. It supplies its
 * layout resource and creates a new FETextInputController that binds the content.
 */
package com.quavelia.frontengine.core.elements.fetextinput;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FETextInput extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_textinput_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FETextInputController();
    }

}
