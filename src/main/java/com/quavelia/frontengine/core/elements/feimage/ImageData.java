/*
 * Gson model of an image element's picture: its URL and its size as a percentage of the parent's
 * width.
 */
package com.quavelia.frontengine.core.elements.feimage;

import com.google.gson.annotations.SerializedName;

class ImageData {
    @SerializedName("imageURL")
    public String imageURL;
    @SerializedName("size")
    public int size;
    @SerializedName("defaultHeight")
    public int defaultHeight;
}
