/*
 * Gson-filled spec for one label of the two-label row; when a key is absent, primitives default to
 * 0 or false, which the controller treats as normal line spacing, no underline and no bias value.
 */
package com.quavelia.frontengine.core.elements.fetwolabels;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {
    @SerializedName("widthPercent")
    public int widthPercent;

    @SerializedName("innerPadding")
    public FEPadding innerPadding;

    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("htmlText")
    public boolean htmlText;

    @SerializedName("backColor")
    public FEColor backColor;

    @SerializedName("lineSpacing")
    public float lineSpacing;

    @SerializedName("underline")
    public boolean underline;

    @SerializedName("submit")
    public FESubmit submit;

    /**
     * Required, because it is dereferenced; compared case-insensitively with "top", "bottom" and
     * "middle".
     */
    @SerializedName("verticalAlign")
    public String verticalAlign;
}
