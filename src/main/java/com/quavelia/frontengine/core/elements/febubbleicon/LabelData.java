/*
 * Describes one label in the bubble as read from JSON. Omitted booleans read as false and an
 * omitted lineSpacing as 0. textInfo must be present because binding reads it.
 */
package com.quavelia.frontengine.core.elements.febubbleicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class LabelData {
    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("htmlText")
    public boolean htmlText;

    @SerializedName("lineSpacing")
    public float lineSpacing;

    @SerializedName("underline")
    public boolean underline;

    @SerializedName("submit")
    public FESubmit submit;
}
