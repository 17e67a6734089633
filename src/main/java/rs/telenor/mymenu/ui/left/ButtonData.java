/*
 * Gson model for a chat button's look and action: text, a fill colour for each state, frame
 * colours, corner style, width bounds, top margin and a submit. A key missing from the JSON leaves
 * its object field null and its int field 0.
 */
package rs.telenor.mymenu.ui.left;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class ButtonData {
    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("backColor")
    public FEColor backColor;

    @SerializedName("pressedColor")
    public FEColor pressedColor;

    @SerializedName("disabledColor")
    public FEColor disabledColor;

    @SerializedName("disabledFrameColor")
    public FEColor disabledFrameColor;

    @SerializedName("disabledTextColor")
    public FEColor disabledTextColor;

    @SerializedName("frameColor")
    public FEColor frameColor;

    @SerializedName("cornerStyle")
    public int cornerStyle;

    @SerializedName("minWidth")
    public int minWidth;

    @SerializedName("maxWidth")
    public int maxWidth;

    @SerializedName("marginTop")
    public int marginTop;

    /**
     * Submit attached to the button; null when the JSON has no "submit" key.
     */
    @SerializedName("submit")
    public FESubmit submit;
}
