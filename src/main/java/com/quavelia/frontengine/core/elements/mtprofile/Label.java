/*
 * Gson-mapped text settings for one profile label, plus a flag marking its text as HTML.
 */
package com.quavelia.frontengine.core.elements.mtprofile;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {
    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("htmlText")
    public boolean htmlText;
}
