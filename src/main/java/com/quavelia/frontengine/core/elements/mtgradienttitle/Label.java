/*
 * Gson-filled title label: text styling, plus a flag passed on to say whether the text is HTML.
 */
package com.quavelia.frontengine.core.elements.mtgradienttitle;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {
    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("htmlText")
    public boolean htmlText;

}
