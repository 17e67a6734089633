/*
 * Label settings: text style and content, an integer line-height multiplier where zero means one,
 * and an HTML flag.
 */
package com.quavelia.frontengine.core.elements.fetexticonblock;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
    @SerializedName("lineSpacing")
    public int lineSpacing;
    @SerializedName("htmlText")
    public boolean htmlText;
}
