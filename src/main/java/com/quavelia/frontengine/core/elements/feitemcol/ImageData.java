/*
 * Image of a three-column item, filled by Gson; the controller reads only its URL.
 */
package com.quavelia.frontengine.core.elements.feitemcol;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
class ImageData {
    @SerializedName("imageURL")
    public String imageURL;
}
