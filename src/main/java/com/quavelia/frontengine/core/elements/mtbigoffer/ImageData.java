/*
 * Image settings filled by Gson: the URL to load and the image's width percentage.
 */
package com.quavelia.frontengine.core.elements.mtbigoffer;

import com.google.gson.annotations.SerializedName;

class ImageData {
    @SerializedName("imageURL")
    public String imageURL;
    @SerializedName("widthPercent")
    public int widthPercent;
}
