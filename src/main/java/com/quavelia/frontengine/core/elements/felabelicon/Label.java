/*
 * Gson model of the label text: its text and style, whether it is HTML, whether it is underlined,
 * its line-height multiplier and its tap action. Absent flags read false and an absent spacing
 * reads 0.
 */
package com.quavelia.frontengine.core.elements.felabelicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {

    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("htmlText")
    public boolean htmlText;

    @SerializedName("underline")
    public boolean underline;

    @SerializedName("lineSpacing")
    public float lineSpacing;

    @SerializedName("submit")
    public FESubmit submit;
}
