/*
 * Gson-mapped settings for one legend entry: its text, an optional colored rectangle and the width
 * bias of its container.
 */
package com.quavelia.frontengine.core.elements.felegend;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class LabelData {
    @SerializedName("htmlText")
    public boolean htmlText;

    @SerializedName("rectangle")
    public RectangleData rectangle;

    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("widthPercent")
    public int widthPercent;
}
