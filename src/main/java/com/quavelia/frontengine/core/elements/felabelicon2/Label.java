/*
 * Gson model of one side's label: its text and style, HTML flag, underline, line-height
 * multiplier, tap action and width share. Absent booleans read false and absent numbers read 0,
 * and the controller maps a spacing of 0 to 1.0.
 */
package com.quavelia.frontengine.core.elements.felabelicon2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {

    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("htmlText")
    public boolean htmlText;

    @SerializedName("underline")
    public boolean underline;

    @SerializedName("lineSpacing")
    public float lineSpacing;

    @SerializedName("submit")
    public FESubmit submit;

    @SerializedName("widthPercent")
    public int widthPercent;
}
