/*
 * Gson model for the image button's picture: its URL, its width as a percentage of the parent, and
 * its position beside the label.
 */
package com.quavelia.frontengine.core.elements.feimagebutton;

import com.google.gson.annotations.SerializedName;

class Image {
    @SerializedName("imageURL")
    public String imageURL;

    @SerializedName("widthPercent")
    public int widthPercent;

    @SerializedName("position")
    public String position;
}
