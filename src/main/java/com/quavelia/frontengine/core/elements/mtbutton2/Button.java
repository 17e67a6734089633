/*
 * Gson model for the button of an MTButton2. MTButton2Controller turns cornerStyle 1 into an 8
 * radius and any other value into 25.
 */
package com.quavelia.frontengine.core.elements.mtbutton2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Button {

    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("backColor")
    public FEColor backColor;

    @SerializedName("pressedColor")
    public FEColor pressedColor;

    @SerializedName("frameColor")
    public FEColor frameColor;

    @SerializedName("cornerStyle")
    public int cornerStyle;

    /**
     * This and maxWidth are percentages of the root layout's measured width, not pixels.
     */
    @SerializedName("minWidth")
    public int minWidth;

    @SerializedName("maxWidth")
    public int maxWidth;
}
