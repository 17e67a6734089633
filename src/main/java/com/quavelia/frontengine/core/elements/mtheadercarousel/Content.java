/*
 * Gson-filled settings for the header carousel element, read by its controller and adapter to
 * build the header colors, pager, dots and padding.
 */
package com.quavelia.frontengine.core.elements.mtheadercarousel;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;

import java.util.ArrayList;

class Content {
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    @SerializedName("carousel")
    public Carousel carousel;

    /**
     * Must be non-null; its size sets the page count, the dot count and the single-button layout.
     */
    @SerializedName("buttons")
    public ArrayList<ButtonData> buttons;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("dotsColor")
    public FEColor dotsColor;

    /**
     * Painted on the bottom view, while backgroundColor below goes to the top view.
     */
    @SerializedName("headerColor")
    public FEColor headerColor;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("border")
    public FEBorder border;

}
