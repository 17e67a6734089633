/*
 * Footer strip settings: the background color is always applied, the text only when textInfo is
 * present.
 */
package com.quavelia.frontengine.core.elements.mtaddoncarousel4;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Footer {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
}
