/*
 * One column of a three-column item, filled by Gson: its text, its width share and the color
 * applied to that column's background view.
 */
package com.quavelia.frontengine.core.elements.feitemcol;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

@SuppressWarnings("unused")
class Label {


    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("widthPercent")
    public int widthPercent;

    @SerializedName("innerBackColor")
    public FEColor innerBackColor;
}
