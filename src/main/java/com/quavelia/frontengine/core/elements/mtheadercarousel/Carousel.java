/*
 * Gson-filled carousel sizing in dp: the pager height comes from buttonsHeight, and the page gap
 * and side padding from paddingBetweenButtons.
 */
package com.quavelia.frontengine.core.elements.mtheadercarousel;

import com.google.gson.annotations.SerializedName;

class Carousel {

    @SerializedName("buttonsWidth")
    public int buttonsWidth;

    @SerializedName("buttonsHeight")
    public int buttonsHeight;
    @SerializedName("paddingBetweenButtons")
    public int paddingBetweenButtons;
}
