/*
 * JSON model for a plain text label: its text settings and whether the text is HTML.
 */
package com.quavelia.frontengine.core.elements.fetext;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {
    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("htmlText")
    public boolean htmlText;
}
