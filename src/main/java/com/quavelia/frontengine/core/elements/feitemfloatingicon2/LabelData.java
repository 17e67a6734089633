/*
 * Gson model for the single label of FEItemFloatingIcon2, with the same fields as the first
 * element's Label except innerBackColor.
 */
package com.quavelia.frontengine.core.elements.feitemfloatingicon2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class LabelData {

    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("widthPercent")
    public int widthPercent;

    @SerializedName("submit")
    public FESubmit submit;

    @SerializedName("htmlText")
    public boolean htmlText;

}
