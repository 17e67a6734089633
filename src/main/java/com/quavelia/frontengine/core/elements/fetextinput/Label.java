package com.quavelia.frontengine.core.elements.fetextinput;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

/**
 * Label for the text input; its textInfo styles the helper text and supplies the initial hint.
 */
class Label {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
    @SerializedName("htmlText")
    public boolean htmlText;
}
