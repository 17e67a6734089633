/*
 * Label settings read from JSON by Gson, shown in labelText only when the badge has no flexColor.
 */
package com.quavelia.frontengine.core.elements.felabelbadge;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class LabelData {

    @SerializedName("textInfo")
    public FETextInfo textInfo;

    /**
     * Passed as labelContainer's horizontal bias in both modes; above 0 it also adds 4dp left
     * padding to flexContainer in flex mode.
     */
    @SerializedName("widthPercent")
    public int widthPercent;

    @SerializedName("flexColor")
    public FEColor flexColor;

    @SerializedName("submit")
    public FESubmit submit;

    @SerializedName("lineSpacing")
    public float lineSpacing;

    @SerializedName("htmlText")
    public boolean htmlText;

    @SerializedName("underline")
    public boolean underline;
}
