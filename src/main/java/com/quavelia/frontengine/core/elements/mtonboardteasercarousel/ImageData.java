/*
 * Gson model of one carousel page: its background color, corner radius in dp, image URL, and the
 * link text the title shows while this page is in view.
 */
package com.quavelia.frontengine.core.elements.mtonboardteasercarousel;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;

class ImageData {
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
    @SerializedName("cornerRadius")
    public int cornerRadius;
    @SerializedName("imageURL")
    public String imageURL;
    @SerializedName("linkText")
    public LinkData linkText;
}
