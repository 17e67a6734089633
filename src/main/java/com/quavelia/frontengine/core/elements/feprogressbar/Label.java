/*
 * Gson data for the progress-bar label; updateElement applies textInfo to the label view, treating
 * it as HTML when htmlText is set.
 */
package com.quavelia.frontengine.core.elements.feprogressbar;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {
    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("htmlText")
    public boolean htmlText;

    @SerializedName("widthPercent")
    public int widthPercent;
}
