/*
 * Info-message element: Gson fills content from JSON, getLayoutId names the layout to inflate, and
 * createController returns a new FEInfoMessageController, which binds that layout and applies
 * content to it.
 */
package com.quavelia.frontengine.core.elements.feinfomessage;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEInfoMessage extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_info_message_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FEInfoMessageController();
    }
}
