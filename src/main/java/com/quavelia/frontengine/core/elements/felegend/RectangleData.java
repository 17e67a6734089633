/*
 * Colors for a legend rectangle: in applyRectangleStyle, tint fills the shape and border colors
 * its stroke.
 */
package com.quavelia.frontengine.core.elements.felegend;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;

class RectangleData {
    @SerializedName("border")
    public FEColor border;

    @SerializedName("tint")
    public FEColor tint;
}
