/*
 * Gson-filled button label; the adapter reads textInfo only and does not pass the htmlText flag
 * on.
 */
package com.quavelia.frontengine.core.elements.mtheadercarousel;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {

    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("htmlText")
    public boolean htmlText;

}
