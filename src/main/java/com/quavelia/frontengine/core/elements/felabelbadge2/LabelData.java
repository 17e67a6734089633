/*
 * Gson-mapped settings for the label text shown in label mode; keys absent from the JSON stay
 * null, 0 or false.
 */
package com.quavelia.frontengine.core.elements.felabelbadge2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class LabelData {
    /**
     * Passed as a bias percentage to the main layout in both modes; in flex mode a positive value
     * also adds a 4 dp left inset.
     */
    @SerializedName("widthPercent")
    public int widthPercent;
    @SerializedName("lineSpacing")
    public float lineSpacing;
    @SerializedName("flexColor")
    public FEColor flexColor;
    @SerializedName("htmlText")
    public boolean htmlText;
    @SerializedName("textInfo")
    public FETextInfo textInfo;
    @SerializedName("underline")
    public boolean underline;
    @SerializedName("submit")
    public FESubmit submit;
}
