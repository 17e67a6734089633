/*
 * Gson-mapped button image: its URL, loaded with Glide, and a position that the controller always
 * overwrites with right.
 */
package com.quavelia.frontengine.core.elements.mtwhitebutton;

import com.google.gson.annotations.SerializedName;

class ImageData {
    @SerializedName("imageURL")
    public String imageURL;

    @SerializedName("position")
    public String position;
}
