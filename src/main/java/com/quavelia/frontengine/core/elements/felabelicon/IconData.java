/*
 * Gson model of the icon: which side of the label it sits on, its vertical placement, which image
 * to load, its width share and its tap action.
 */
package com.quavelia.frontengine.core.elements.felabelicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class IconData {

    @SerializedName("position")
    public String position;

    @SerializedName("vPosition")
    public String vPosition;

    @SerializedName("imageURL")
    public String imageURL;

    @SerializedName("widthPercent")
    public int widthPercent;

    @SerializedName("submit")
    public FESubmit submit;
}
