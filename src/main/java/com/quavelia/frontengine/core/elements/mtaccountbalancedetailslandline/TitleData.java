/*
 * Gson model for a title. A tab title is applied without HTML, and its color is set from textInfo.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancedetailslandline;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class TitleData {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
}
