/*
 * Price label text settings mapped by Gson; CarouselAdapter renders the price with its HTML flag
 * set to true.
 */
package com.quavelia.frontengine.core.elements.mtaddoncarousel4;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class HtmlLabel {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
    @SerializedName("htmlText")
    public boolean htmlText;
}
