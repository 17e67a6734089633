/*
 * Gson holder for the currency text, which the controller applies as plain text, not HTML.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancemoney;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class CurrencyData {

    @SerializedName("textInfo")
    public FETextInfo textInfo;

}
