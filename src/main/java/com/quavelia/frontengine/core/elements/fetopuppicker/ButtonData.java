/*
 * Gson-mapped style for an option button in one state, selected or unselected: frame width and
 * corner radius in dp, frame and fill colours, and text styling whose text is replaced with each
 * option's label.
 */
package com.quavelia.frontengine.core.elements.fetopuppicker;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class ButtonData
{
    @SerializedName("frameSize")
    public int frameSize;

    @SerializedName("frameRoundness")
    public int frameRoundness;

    @SerializedName("frameColor")
    public FEColor frameColor;

    @SerializedName("buttonColor")
    public FEColor buttonColor;

    @SerializedName("htmlText")
    public boolean htmlText;

    @SerializedName("textInfo")
    public FETextInfo textInfo;
}
