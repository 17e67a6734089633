/*
 * Holds the Gson-parsed styling and action of the element's button. The controller's
 * updateButtonStyle and the width update read it. JSON keys that are absent leave the objects null
 * and the numbers zero.
 */
package com.quavelia.frontengine.core.elements.feswitchwithbutton2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class ButtonData {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
    /**
     * Percent of the root layout's measured width, as maxWidth is too. With a width of 1000 px, a
     * value of 30 gives a 300 px minimum.
     */
    @SerializedName("minWidth")
    public int minWidth;
    @SerializedName("maxWidth")
    public int maxWidth;
    @SerializedName("cornerStyle")
    public int cornerStyle;
    @SerializedName("backColor")
    public FEColor backColor;
    @SerializedName("frameColor")
    public FEColor frameColor;
    @SerializedName("pressedColor")
    public FEColor pressedColor;
    @SerializedName("disabledColor")
    public FEColor disabledColor;
    @SerializedName("disabledTextColor")
    public FEColor disabledTextColor;
    @SerializedName("disabledFrameColor")
    public FEColor disabledFrameColor;
    @SerializedName("marginTop")
    public int marginTop;
    @SerializedName("submit")
    public FESubmit submit;
}
