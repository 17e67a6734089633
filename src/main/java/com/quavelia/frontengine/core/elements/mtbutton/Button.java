/*
 * Gson-mapped styling of an MTButton's pressable label, read by MTButtonController and
 * ButtonWidthRunnable.
 */
package com.quavelia.frontengine.core.elements.mtbutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Button {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
    /**
     * A value of 1 selects an 8 corner radius; any other value keeps the default of 25.
     */
    @SerializedName("cornerStyle")
    public int cornerStyle;
    @SerializedName("frameColor")
    public FEColor frameColor;
    @SerializedName("backColor")
    public FEColor backColor;
    @SerializedName("pressedColor")
    public FEColor pressedColor;
    /**
     * minWidth and maxWidth are percentages of the root layout's measured width.
     */
    @SerializedName("minWidth")
    public int minWidth;
    @SerializedName("maxWidth")
    public int maxWidth;
}
