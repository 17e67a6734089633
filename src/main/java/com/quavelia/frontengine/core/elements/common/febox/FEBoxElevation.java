/*
 * Elevation height with its own light/dark colour, nested in FEBox.
 */
package com.quavelia.frontengine.core.elements.common.febox;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;

public class FEBoxElevation {

    @SerializedName("height")
    public int height;

    @SerializedName("color")
    public FEColor color;
}
