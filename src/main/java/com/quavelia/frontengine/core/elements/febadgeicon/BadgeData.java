/*
 * Holds the badge label's settings as read by Gson, each field mapped to its JSON key. The
 * controller applies the text fields and builds a rounded background only when backColor is set.
 * It matches vPosition and hPosition case-insensitively against fixed words and leaves other
 * values unapplied.
 */
package com.quavelia.frontengine.core.elements.febadgeicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class BadgeData {
    @SerializedName("htmlText")
    public boolean htmlText;
    @SerializedName("textInfo")
    public FETextInfo textInfo;
    @SerializedName("backColor")
    public FEColor backColor;
    @SerializedName("vPosition")
    public String vPosition;
    @SerializedName("hPosition")
    public String hPosition;
    @SerializedName("widthPercent")
    public int widthPercent;
    @SerializedName("roundness")
    public RoundnessData roundness;
    @SerializedName("underline")
    public boolean underline;
    @SerializedName("lineSpacing")
    public float lineSpacing;
    @SerializedName("submit")
    public FESubmit submit;
}
