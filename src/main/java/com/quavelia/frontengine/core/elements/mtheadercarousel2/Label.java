/*
 * Text settings for a button's label or link. The adapter applies textInfo to a TextView.
 */
package com.quavelia.frontengine.core.elements.mtheadercarousel2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {

    @SerializedName("textInfo")
    public FETextInfo textInfo;
    @SerializedName("htmlText")
    public boolean htmlText;

}
