/*
 * Text settings for one label beside the bar; the controller applies widthPercent only to the left
 * label.
 */
package com.quavelia.frontengine.core.elements.feprogressbarwithtext;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

@SuppressWarnings({"unused", "unchecked"})
class LabelData {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
    @SerializedName("widthPercent")
    public int widthPercent;
    @SerializedName("htmlText")
    public boolean htmlText;
}
