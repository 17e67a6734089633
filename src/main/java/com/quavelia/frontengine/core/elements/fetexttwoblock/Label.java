/*
 * Gson-mapped settings for one label in the block: text and style info, HTML flag, vertical
 * alignment name, inner padding and line spacing.
 */
package com.quavelia.frontengine.core.elements.fetexttwoblock;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {
    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("htmlText")
    public boolean htmlText;

    /**
     * Compared case-insensitively with top, bottom and middle; it must be present, since null
     * makes that comparison throw.
     */
    @SerializedName("verticalAlign")
    public String verticalAlign;

    @SerializedName("innerPadding")
    public FEPadding innerPadding;

    @SerializedName("lineSpacing")
    public float lineSpacing;
}
