/*
 * Gson-mapped label of one tab link; textInfo is what the controller applies to the tab's
 * TextView.
 */
package com.quavelia.frontengine.core.elements.fetabtwo;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class LabelData {

    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("htmlText")
    public boolean htmlText;
}
