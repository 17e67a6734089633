/*
 * Gson-mapped settings for the badge half of the element, read by FELabelBadge2Controller; keys
 * missing from the JSON leave fields at null, 0 or false, which the controller treats as unset.
 */
package com.quavelia.frontengine.core.elements.felabelbadge2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class BadgeData {
    @SerializedName("backColor")
    public FEColor backColor;

    /**
     * When non-null, the whole element switches to flex mode, and the badge background, roundness,
     * submit and positions are not applied.
     */
    @SerializedName("flexColor")
    public FEColor flexColor;

    @SerializedName("lineSpacing")
    public float lineSpacing;

    @SerializedName("htmlText")
    public boolean htmlText;

    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("underline")
    public boolean underline;

    @SerializedName("submit")
    public FESubmit submit;

    @SerializedName("roundness")
    public RoundnessData roundness;

    @SerializedName("hPosition")
    public String hPosition;

    @SerializedName("vPosition")
    public String vPosition;
}
