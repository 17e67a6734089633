/*
 * Link text style, an underline flag that makes the controller span the whole text, and a pressed
 * colour pair.
 */
package com.quavelia.frontengine.core.elements.feactionlink;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Link {
    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("underline")
    public boolean underline;

    @SerializedName("pressedColor")
    public FEColor pressedColor;
}
