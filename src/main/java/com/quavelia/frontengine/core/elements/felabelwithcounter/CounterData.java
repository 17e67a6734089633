/*
 * Settings for the counter text of the label-with-counter element, deserialized by Gson from the
 * counter object.
 */
package com.quavelia.frontengine.core.elements.felabelwithcounter;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class CounterData {
    @SerializedName("counterFormat")
    public String counterFormat;

    /**
     * Parsed as yyyy-MM-dd HH:mm:ss by the controller's countdown. A value that cannot be parsed
     * leaves the counter text as applyTextInfo set it.
     */
    @SerializedName("countdownTo")
    public String countdownTo;

    @SerializedName("htmlText")
    public boolean htmlText;

    @SerializedName("lineSpacing")
    public float lineSpacing;

    @SerializedName("underline")
    public boolean underline;

    @SerializedName("textInfo")
    public FETextInfo textInfo;
}
