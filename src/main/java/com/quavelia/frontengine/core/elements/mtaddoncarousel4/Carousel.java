/*
 * Carousel sizes in dp: the card height and width, and the gap used for the page margin and the
 * pager's side padding.
 */
package com.quavelia.frontengine.core.elements.mtaddoncarousel4;

import com.google.gson.annotations.SerializedName;

class Carousel {
    @SerializedName("buttonsHeight")
    public int buttonsHeight;

    @SerializedName("buttonsWidth")
    public int buttonsWidth;

    @SerializedName("paddingBetweenButtons")
    public int paddingBetweenButtons;
}
