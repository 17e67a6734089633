/*
 * Gson-filled spec for one label of the animated row; on top of the static styling it holds
 * changeValue and changeTimer, which drive a single delayed text swap, and absent primitives
 * default to 0 or false.
 */
package com.quavelia.frontengine.core.elements.fetwolabelsanimation;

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

    /**
     * Text shown after the delay, parsed as HTML when htmlText is true.
     */
    @SerializedName("changeValue")
    public String changeValue;

    /**
     * Delay in whole seconds; only values above 0 schedule a swap.
     */
    @SerializedName("changeTimer")
    public int changeTimer;

    @SerializedName("submit")
    public FESubmit submit;

    /**
     * Required, because it is dereferenced; compared case-insensitively with "top", "bottom" and
     * "middle".
     */
    @SerializedName("verticalAlign")
    public String verticalAlign;
}
