/*
 * Text and background color for a page's discount or call-to-action view. The call-to-action color
 * also sets the footer stroke.
 */
package com.quavelia.frontengine.core.elements.mtaddoncarousel3;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class LabelWithBackground {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
}
