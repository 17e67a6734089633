/*
 * Gson model for a carousel's settings; imagesWidth, imagesHeight and paddingBetweenImages are in
 * dp and are converted to pixels.
 */
package com.quavelia.frontengine.core.elements.fecarousel;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;

import java.util.ArrayList;

class CarouselData {
    @SerializedName("placeholderBackgroundColor")
    public FEColor placeholderBackgroundColor;

    @SerializedName("imagesWidth")
    public int imagesWidth;

    @SerializedName("imagesHeight")
    public int imagesHeight;

    /**
     * Its size sets the page count and the number of indicator dots, capped at 20.
     */
    @SerializedName("images")
    public ArrayList<ImageData> images;

    @SerializedName("paddingBetweenImages")
    public int paddingBetweenImages;
}
