/*
 * JSON model for the text block button's label: text settings, HTML flag and a line spacing
 * multiplier. The multiplier is 0 when absent, in which case the controller keeps the view's own
 * spacing.
 */
package com.quavelia.frontengine.core.elements.fetextblockbutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {
    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("htmlText")
    public boolean htmlText;

    @SerializedName("lineSpacing")
    public int lineSpacing;
}
