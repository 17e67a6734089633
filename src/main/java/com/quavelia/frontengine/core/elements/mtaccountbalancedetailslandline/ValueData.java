/*
 * Gson model for a tab's summary value text; htmlText is passed to applyTextInfo to choose HTML
 * handling.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancedetailslandline;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class ValueData {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
    @SerializedName("htmlText")
    public boolean htmlText;
}
