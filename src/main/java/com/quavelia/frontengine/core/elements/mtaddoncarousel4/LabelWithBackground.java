/*
 * Text plus a background color, used for the discount badge as a flat background and for the
 * call-to-action as a 28dp-radius pill.
 */
package com.quavelia.frontengine.core.elements.mtaddoncarousel4;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class LabelWithBackground {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
}
