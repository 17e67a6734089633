/*
 * Gson model of one item middle label: text info, width bias, HTML flag, an optional submit, and
 * an inner color applied to the divider paired with that label.
 */
package com.quavelia.frontengine.core.elements.feitemmiddle;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
    @SerializedName("widthPercent")
    public int widthPercent;
    @SerializedName("innerBackColor")
    public FEColor innerBackColor;
    @SerializedName("submit")
    public FESubmit submit;
    @SerializedName("htmlText")
    public boolean htmlText;
}
