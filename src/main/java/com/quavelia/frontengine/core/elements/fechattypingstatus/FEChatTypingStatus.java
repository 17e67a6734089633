/*
 * Element model for the chat typing indicator: Gson fills content, createController supplies the
 * controller that draws it, and getLayoutId names its layout.
 */
package com.quavelia.frontengine.core.elements.fechattypingstatus;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEChatTypingStatus extends FEElement {


    @SerializedName("content")
    public Content content;

    /**
     * Only sets the flag; the indicator appears when the controller next runs updateElement.
     */
    public final void show() {
        content.visibility = true;
    }

    @Override
    public final FEElementController createController() {
        return new FEChatTypingStatusController();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fe_chat_typing_status_layout;
    }
}
