/*
 * Text of a plate's title or label, mapped from JSON; the controller reads only textInfo.
 */
package com.quavelia.frontengine.core.elements.mtplatesgroup;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {

    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("htmlText")
    public boolean htmlText;
}
