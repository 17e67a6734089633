/*
 * Gson model for the button part of a button-with-icon element, read by FEButtonWithIconController
 * and ButtonWidthUpdater.
 */
package com.quavelia.frontengine.core.elements.febuttonwithicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Button {
    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("pressedColor")
    public FEColor pressedColor;

    @SerializedName("backColor")
    public FEColor backColor;

    @SerializedName("frameColor")
    public FEColor frameColor;

    /**
     * A percent of the root layout's measured width; 30 with a 1000 px root gives a 300 px
     * minimum.
     */
    @SerializedName("minWidth")
    public int minWidth;

    @SerializedName("maxWidth")
    public int maxWidth;

    @SerializedName("cornerStyle")
    public int cornerStyle;

    @SerializedName("icon")
    public String icon;
}
