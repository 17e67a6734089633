/*
 * Gson-mapped settings for the icon item's text: innerBackColor colors both the divider and the
 * item background, textInfo and htmlText style the text, and submit is tagged on the text view for
 * clicks.
 */
package com.quavelia.frontengine.core.elements.feitemicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {

    @SerializedName("innerBackColor")
    public FEColor innerBackColor;

    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("htmlText")
    public boolean htmlText;

    @SerializedName("submit")
    public FESubmit submit;
}
