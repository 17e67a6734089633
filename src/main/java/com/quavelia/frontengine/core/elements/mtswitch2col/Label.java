/*
 * Text styling and width share for one label of the switch element.
 */
package com.quavelia.frontengine.core.elements.mtswitch2col;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
    /**
     * A percentage. The controller passes only the left label's value to setBiasPercent.
     */
    @SerializedName("widthPercent")
    public int widthPercent;
}
