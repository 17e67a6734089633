/*
 * Gson model for the submit button of an MTCheckboxWithButton. The controller uses the normal
 * colors while the checkbox is checked and the three disabled colors while it is not.
 */
package com.quavelia.frontengine.core.elements.mtcheckboxwithbutton;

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

    @SerializedName("frameColor")
    public FEColor frameColor;

    @SerializedName("disabledColor")
    public FEColor disabledColor;

    @SerializedName("disabledFrameColor")
    public FEColor disabledFrameColor;

    @SerializedName("disabledTextColor")
    public FEColor disabledTextColor;

    /**
     * 1 gives an 8 radius; any other value, including an absent one read as 0, gives 25.
     */
    @SerializedName("cornerStyle")
    public int cornerStyle;

    /**
     * minWidth and maxWidth are percentages of the root layout's measured width, applied after
     * layout.
     */
    @SerializedName("minWidth")
    public int minWidth;

    @SerializedName("maxWidth")
    public int maxWidth;

    @SerializedName("marginTop")
    public int marginTop;

    @SerializedName("submit")
    public FESubmit submit;
}
