/*
 * Per-cell style, one per column in the header and row style lists: a background colour resolved
 * through FEColor and text info applied with TextViewHelper.
 */
package com.quavelia.frontengine.core.elements.fetable4col;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class StyleData {
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
    @SerializedName("textInfo")
    public FETextInfo textInfo;
}
