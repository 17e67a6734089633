/*
 * Holds the background color for a page's footer view.
 */
package com.quavelia.frontengine.core.elements.mtaddoncarousel3;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;

class Footer {
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
}
