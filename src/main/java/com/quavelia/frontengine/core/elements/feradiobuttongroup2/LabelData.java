/*
 * Gson-mapped label of one radio value; textInfo supplies the button's text styling and line
 * limit.
 */
package com.quavelia.frontengine.core.elements.feradiobuttongroup2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class LabelData {
    @SerializedName("htmlText")
    public boolean htmlText;

    @SerializedName("textInfo")
    public FETextInfo textInfo;
}
