package com.quavelia.frontengine.core.elements.mtaccountpicker2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

/**
 * Gson wrapper holding the text info for a number's title or msisdn.
 */
class Label {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
}
