package com.quavelia.frontengine.core.elements.fereviewstars;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;

/**
 * Star icon settings: one image is shared by all five stars, and it is tinted selected or
 * unselected according to the rating.
 */
class IconData {
    @SerializedName("imageURL")
    public String imageURL;
    @SerializedName("selectedTint")
    public FEColor selectedTint;
    @SerializedName("unselectedTint")
    public FEColor unselectedTint;
}
