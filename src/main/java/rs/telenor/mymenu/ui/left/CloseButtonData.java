/*
 * Gson model for the chat close button, with text, normal, pressed and frame colours, width bounds
 * and a submit.
 */
package rs.telenor.mymenu.ui.left;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class CloseButtonData {
    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("backColor")
    public FEColor backColor;

    @SerializedName("pressedColor")
    public FEColor pressedColor;

    @SerializedName("frameColor")
    public FEColor frameColor;

    /**
     * Width bounds are plain ints and read as 0 when their key is absent.
     */
    @SerializedName("minWidth")
    public int minWidth;

    @SerializedName("maxWidth")
    public int maxWidth;

    @SerializedName("submit")
    public FESubmit submit;
}
