/*
 * Gson model shared by the left and right labels of FEItemFloatingIcon; the controller reads
 * widthPercent for the left label only.
 */
package com.quavelia.frontengine.core.elements.feitemfloatingicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {

    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("widthPercent")
    public int widthPercent;

    @SerializedName("innerBackColor")
    public FEColor innerBackColor;

    @SerializedName("submit")
    public FESubmit submit;

    /**
     * Absent from the JSON means false.
     */
    @SerializedName("htmlText")
    public boolean htmlText;

}
