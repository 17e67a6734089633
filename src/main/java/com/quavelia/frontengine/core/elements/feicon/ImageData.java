/*
 * Image URL and alignment for the icon, under Gson field names.
 */
package com.quavelia.frontengine.core.elements.feicon;

import com.google.gson.annotations.SerializedName;

class ImageData {

    @SerializedName("imageURL")
    public String imageURL;

    @SerializedName("align")
    public String align;
}
