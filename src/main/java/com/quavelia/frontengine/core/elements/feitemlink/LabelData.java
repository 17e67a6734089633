/*
 * Gson model for one item link label; updateElement applies nearly the same steps to label1 and
 * label2.
 */
package com.quavelia.frontengine.core.elements.feitemlink;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class LabelData {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
    @SerializedName("widthPercent")
    public int widthPercent;
    /**
     * Compared case-insensitively with top, bottom and middle; it must be present, since it is
     * read without a null check.
     */
    @SerializedName("verticalAlign")
    public String verticalAlign;
    @SerializedName("underline")
    public boolean underline;
    @SerializedName("htmlText")
    public boolean htmlText;
    @SerializedName("innerPadding")
    public FEPadding innerPadding;
    @SerializedName("submit")
    public FESubmit submit;
    /**
     * Line height multiplier; 0, also the value when the key is absent, is treated as 1.
     */
    @SerializedName("lineSpacing")
    public float lineSpacing;
}
