/*
 * Gson model for the edit field itself: its height in dp, which the controller converts to pixels,
 * its fill and frame colors, and the text style that also colors the hint.
 */
package com.quavelia.frontengine.core.elements.fetextinputmultiline;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class InputData {

    @SerializedName("height")
    public int height;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("frameColor")
    public FEColor frameColor;

    @SerializedName("textInfo")
    public FETextInfo textInfo;

}
