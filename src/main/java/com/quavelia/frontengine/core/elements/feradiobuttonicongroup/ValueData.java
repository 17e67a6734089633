/*
 * Gson-mapped label of one icon option: iconURL is loaded into the row's icon, and textInfo styles
 * its label.
 */
package com.quavelia.frontengine.core.elements.feradiobuttonicongroup;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class ValueData {
    @SerializedName("htmlText")
    public boolean htmlText;

    @SerializedName("iconURL")
    public String iconURL;

    @SerializedName("textInfo")
    public FETextInfo textInfo;
}
