/*
 * A label inside a bubble: text settings, an HTML flag, and a width percentage that the controller
 * applies only to left labels.
 */
package com.quavelia.frontengine.core.elements.mtbubblebar;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class LabelData {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
    @SerializedName("htmlText")
    public boolean htmlText;
    @SerializedName("widthPercent")
    public int widthPercent;
}
