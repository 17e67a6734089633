/*
 * Gson-mapped image settings for the typing icon: the URL it loads and its horizontal alignment.
 */
package com.quavelia.frontengine.core.elements.fechattypingstatus;

import com.google.gson.annotations.SerializedName;

class ImageData {
    @SerializedName("imageURL") public String imageURL;
    @SerializedName("align")    public String align;
}
