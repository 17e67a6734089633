/*
 * Gson model of the item link image: its URL, its width bias, an optional box color with roundness
 * for a rounded background, and the submit action bound to the image.
 */
package com.quavelia.frontengine.core.elements.feitemlink;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class ImageData {
    @SerializedName("imageBoxColor")
    public FEColor imageBoxColor;
    @SerializedName("imageBoxRoundness")
    public int imageBoxRoundness;
    @SerializedName("imageURL")
    public String imageURL;
    @SerializedName("widthPercent")
    public int widthPercent;
    @SerializedName("submit")
    public FESubmit submit;
}
