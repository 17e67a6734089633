/*
 * Gson-mapped settings for one side of the element: text and its HTML flag, optional box,
 * background colour and submit action, plus alignment, inner padding, line spacing and underline.
 * The controller reads textInfo and verticalAlign without null checks, so both must be present.
 */
package com.quavelia.frontengine.core.elements.fetwolabelswithbox;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;
import com.quavelia.frontengine.core.elements.common.febox.FEBox;

class Label {
    @SerializedName("htmlText")
    public boolean htmlText;
    @SerializedName("textInfo")
    public FETextInfo textInfo;
    @SerializedName("submit")
    public FESubmit submit;
    @SerializedName("box")
    public FEBox box;
    /**
     * The controller reads only label1's value, applying it to both label1Box and label1Layout.
     */
    @SerializedName("widthPercent")
    public int widthPercent;
    @SerializedName("verticalAlign")
    public String verticalAlign;
    @SerializedName("backColor")
    public FEColor backColor;
    @SerializedName("innerPadding")
    public FEPadding innerPadding;
    /**
     * A value of 0 is applied as a multiplier of 1.
     */
    @SerializedName("lineSpacing")
    public float lineSpacing;
    @SerializedName("underline")
    public boolean underline;
}
