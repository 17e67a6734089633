/*
 * Badge settings read from JSON by Gson; a non-null flexColor makes the controller show this text
 * between the flex views, where backColor, roundness, submit and the positions are not used.
 */
package com.quavelia.frontengine.core.elements.felabelbadge;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class BadgeData {

    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("backColor")
    public FEColor backColor;

    @SerializedName("flexColor")
    public FEColor flexColor;

    /**
     * Matched ignoring case to top, bottom or middle, and hPosition to left, center or right; any
     * other value keeps the layout's own constraints.
     */
    @SerializedName("vPosition")
    public String vPosition;

    @SerializedName("hPosition")
    public String hPosition;

    @SerializedName("lineSpacing")
    public float lineSpacing;

    @SerializedName("roundness")
    public int roundness;

    @SerializedName("htmlText")
    public boolean htmlText;

    @SerializedName("underline")
    public boolean underline;

    @SerializedName("submit")
    public FESubmit submit;
}
