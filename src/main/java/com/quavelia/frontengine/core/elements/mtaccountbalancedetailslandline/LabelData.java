/*
 * Gson model for a text label. For bar labels, htmlText is passed on to applyTextInfo and
 * widthPercent sets the left label's bias.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancedetailslandline;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class LabelData {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
    @SerializedName("htmlText")
    public boolean htmlText;
    @SerializedName("widthPercent")
    public int widthPercent;
}
