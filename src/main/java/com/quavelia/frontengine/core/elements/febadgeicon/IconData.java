/*
 * Icon settings from JSON: the image address to load, an align value matched case-insensitively to
 * left, center or right, and an optional submit.
 */
package com.quavelia.frontengine.core.elements.febadgeicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class IconData {
    @SerializedName("align")
    public String align;
    @SerializedName("imageURL")
    public String imageURL;
    @SerializedName("submit")
    public FESubmit submit;
}
