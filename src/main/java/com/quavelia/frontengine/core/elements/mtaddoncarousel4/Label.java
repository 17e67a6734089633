/*
 * Text settings for a card's top or bottom label; htmlText is passed as applyTextInfo's third
 * argument.
 */
package com.quavelia.frontengine.core.elements.mtaddoncarousel4;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
    @SerializedName("htmlText")
    public boolean htmlText;
}
