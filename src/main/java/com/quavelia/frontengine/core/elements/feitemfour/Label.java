/*
 * Gson-mapped settings for one label of the four-label item. widthPercent stays 0 when the JSON
 * omits it, and htmlText takes effect only for labels 3 and 4.
 */
package com.quavelia.frontengine.core.elements.feitemfour;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEPadding;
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
}
