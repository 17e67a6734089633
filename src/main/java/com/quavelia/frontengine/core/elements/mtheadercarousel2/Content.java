/*
 * Holds the element's content as Gson maps it: pager sizes, the button list, colours for the two
 * backgrounds and the dots, border, padding and error info. The controller's one-time setup reads
 * all of it.
 */
package com.quavelia.frontengine.core.elements.mtheadercarousel2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;

import java.util.ArrayList;

class Content {

    @SerializedName("carousel")
    public Carousel carousel;
    /**
     * Each entry becomes one pager page, and the controller and adapter read the list without null
     * checks.
     */
    @SerializedName("buttons")
    public ArrayList<ButtonData> buttons;
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("headerColor")
    public FEColor headerColor;

    @SerializedName("dotsColor")
    public FEColor dotsColor;

    @SerializedName("border")
    public FEBorder border;
    @SerializedName("padding")
    public FEPadding padding;
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

}
