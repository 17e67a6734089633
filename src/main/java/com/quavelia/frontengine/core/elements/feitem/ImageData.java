/*
 * Image settings of an item's content, filled by Gson: width share, URL, side ("left", or anything
 * else for the right side) and an optional submit that decides whether the icon gets a click
 * listener.
 */
package com.quavelia.frontengine.core.elements.feitem;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

@SuppressWarnings("unused")
class ImageData {

    @SerializedName("widthPercent")
    public int widthPercent;

    @SerializedName("imageURL")
    public String imageURL;

    @SerializedName("position")
    public String position;

    @SerializedName("submit")
    public FESubmit submit;


}
