/*
 * Gson-mapped pager sizes in dp. The controller converts buttonsHeight and paddingBetweenButtons
 * to pixels.
 */
package com.quavelia.frontengine.core.elements.mtheadercarousel2;

import com.google.gson.annotations.SerializedName;

class Carousel {

    @SerializedName("buttonsWidth")
    public int buttonsWidth;

    @SerializedName("buttonsHeight")
    public int buttonsHeight;

    @SerializedName("paddingBetweenButtons")
    public int paddingBetweenButtons;

}
