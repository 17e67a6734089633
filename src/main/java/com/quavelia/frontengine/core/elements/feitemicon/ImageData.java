/*
 * Gson-mapped image settings for the icon item: the URL to load, which side to place the image on,
 * a width share the controller overwrites with 10, and the submit action tagged on the image view.
 */
package com.quavelia.frontengine.core.elements.feitemicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class ImageData {

    @SerializedName("imageURL")
    public String imageURL;

    @SerializedName("position")
    public String position;

    @SerializedName("widthPercent")
    public int widthPercent;

    @SerializedName("submit")
    public FESubmit submit;
}
