/*
 * Gson-mapped settings for the label of the label-with-counter element, applied once by the
 * controller's updateElement.
 */
package com.quavelia.frontengine.core.elements.felabelwithcounter;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class LabelData {
    @SerializedName("htmlText")
    public boolean htmlText;

    @SerializedName("lineSpacing")
    public float lineSpacing;

    @SerializedName("underline")
    public boolean underline;

    @SerializedName("textInfo")
    public FETextInfo textInfo;

    /**
     * When null, the controller attaches no click listener to the label.
     */
    @SerializedName("submit")
    public FESubmit submit;

    /**
     * Passed to UIHelper.setBiasPercent for the label container; it is 0 when the key is absent.
     */
    @SerializedName("widthPercent")
    public int widthPercent;
}
