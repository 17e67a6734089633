/*
 * Base64-encoded image data and alignment for the icon, under Gson field names.
 */
package com.quavelia.frontengine.core.elements.feiconbase64;

import com.google.gson.annotations.SerializedName;

class ImageData {

    @SerializedName("imgBase64String")
    public String imgBase64String;

    @SerializedName("align")
    public String align;
}
