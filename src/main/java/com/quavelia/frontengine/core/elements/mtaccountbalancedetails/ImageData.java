/*
 * Optional tab icon; when it is set, setupTab moves the title to the icon's left.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancedetails;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
class ImageData
{
    @SerializedName("imageURL")
    public String imageURL;
}
