/*
 * Gson model for the chat footer, holding the text input, send and close buttons, and background
 * colour; a missing key leaves its field null.
 */
package rs.telenor.mymenu.ui.left;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;

public class ChatFooter {
    @SerializedName("input")
    public InputData input;

    @SerializedName("sendButton")
    public SendButtonData sendButton;

    @SerializedName("closeButton")
    public CloseButtonData closeButton;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
}
