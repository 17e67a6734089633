/*
 * Gson model of the item middle icon: its URL, its width bias and an optional submit action;
 * without a submit, the icon gets no click listener.
 */
package com.quavelia.frontengine.core.elements.feitemmiddle;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class ImageData {
    @SerializedName("imageURL")
    public String imageURL;
    @SerializedName("widthPercent")
    public int widthPercent;
    @SerializedName("position")
    public String position;
    @SerializedName("submit")
    public FESubmit submit;
}
