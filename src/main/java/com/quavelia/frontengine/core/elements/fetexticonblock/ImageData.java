/*
 * Image settings: the horizontal side, vertical alignment, a width percentage and the URL the
 * controller loads.
 */
package com.quavelia.frontengine.core.elements.fetexticonblock;

import com.google.gson.annotations.SerializedName;

class ImageData {
    @SerializedName("position")
    public String position;
    @SerializedName("vPosition")
    public String vPosition;
    @SerializedName("widthPercent")
    public int widthPercent;
    @SerializedName("imageURL")
    public String imageURL;
}
