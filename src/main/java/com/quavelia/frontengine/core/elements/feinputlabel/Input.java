/*
 * Gson-mapped field settings: background colour, width passed to setBiasPercent, maxChar used by
 * both the length filter and the counter, textInfo for style, hint and keyboard, and submit for
 * reporting typed text.
 */
package com.quavelia.frontengine.core.elements.feinputlabel;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

@SuppressWarnings("unused")
class Input {
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("width")
    public int width;

    @SerializedName("maxChar")
    public int maxChar;

    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("submit")
    public FESubmit submit;
}
