/*
 * Label of one tab: textInfo is applied to the tab's TextView by the controller, and htmlText is a
 * flag deserialized alongside it.
 */
package com.quavelia.frontengine.core.elements.fetabthree;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class LabelData {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
    @SerializedName("htmlText")
    public boolean htmlText;
}
