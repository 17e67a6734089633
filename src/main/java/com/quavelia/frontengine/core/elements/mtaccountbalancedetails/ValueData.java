/*
 * Value text for a tab; htmlText is passed to applyTextInfo along with textInfo in both the
 * unlimited and the regular case.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancedetails;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

@SuppressWarnings("unused")
class ValueData
{
    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("htmlText")
    public boolean htmlText;
}
