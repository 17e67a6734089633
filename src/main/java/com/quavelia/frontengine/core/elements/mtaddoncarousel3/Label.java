/*
 * Text for a page's top or bottom label, plus the HTML flag passed to applyTextInfo.
 */
package com.quavelia.frontengine.core.elements.mtaddoncarousel3;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
    @SerializedName("htmlText")
    public boolean htmlText;
}
