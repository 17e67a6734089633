/*
 * Holds the button's styling and behavior as parsed by Gson: colors for normal, pressed and
 * disabled states, width bounds, top margin, submit action, text info and corner style.
 */
package com.quavelia.frontengine.core.elements.feswitchwithbutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class ButtonData {
    @SerializedName("frameColor")
    public FEColor frameColor;

    @SerializedName("pressedColor")
    public FEColor pressedColor;

    @SerializedName("disabledTextColor")
    public FEColor disabledTextColor;

    @SerializedName("disabledFrameColor")
    public FEColor disabledFrameColor;

    @SerializedName("backColor")
    public FEColor backColor;

    /**
     * A percentage of the root layout's measured width, turned into pixels when the button is
     * sized; maxWidth below is read the same way.
     */
    @SerializedName("minWidth")
    public int minWidth;

    @SerializedName("maxWidth")
    public int maxWidth;

    @SerializedName("marginTop")
    public int marginTop;

    @SerializedName("submit")
    public FESubmit submit;

    @SerializedName("disabledColor")
    public FEColor disabledColor;

    @SerializedName("textInfo")
    public FETextInfo textInfo;

    /**
     * Read by updateButtonStyle: 0 is round, 1 is rounded, and any other value falls back to
     * round.
     */
    @SerializedName("cornerStyle")
    public int cornerStyle;
}
