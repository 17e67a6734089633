/*
 * Gson-mapped image column: image URL, side name ("left", or any other value for the right side),
 * submit action stored on the view, and width share.
 */
package com.quavelia.frontengine.core.elements.fetextwithbutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class ImageData {
    @SerializedName("imageURL")
    public String imageURL;

    @SerializedName("position")
    public String position;

    @SerializedName("submit")
    public FESubmit submit;

    @SerializedName("widthPercent")
    public int widthPercent;
}
