/*
 * Gson-mapped inner block of a text-and-icon element: corner radius, background colour and padding
 * of the inner area, plus the image and the label shown inside it.
 */
package com.quavelia.frontengine.core.elements.fetexticonblock;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEPadding;

class Block {
    @SerializedName("cornerRadius")
    public int cornerRadius;
    @SerializedName("innerBackColor")
    public FEColor innerBackColor;
    @SerializedName("innerPadding")
    public FEPadding innerPadding;
    @SerializedName("image")
    public ImageData image;
    @SerializedName("label")
    public Label label;

}
