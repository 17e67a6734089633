/*
 * Sizes for the carousel pager, each passed through dpToPx before use as pixels.
 */
package com.quavelia.frontengine.core.elements.mtaddoncarousel3;

import com.google.gson.annotations.SerializedName;

class Carousel {
    @SerializedName("buttonsHeight")
    public int buttonsHeight;
    @SerializedName("buttonsWidth")
    public int buttonsWidth;
    @SerializedName("paddingBetweenButtons")
    public int paddingBetweenButtons;
}
