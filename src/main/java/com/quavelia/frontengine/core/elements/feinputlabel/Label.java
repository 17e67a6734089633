/*
 * Label settings: textInfo styles the helper view and supplies the field's first hint.
 */
package com.quavelia.frontengine.core.elements.feinputlabel;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

@SuppressWarnings("unused")
class Label {
    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("htmlText")
    public boolean htmlText;
}
