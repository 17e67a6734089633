/*
 * Top-level content of the element, mapped by Gson: the card list, carousel sizes, optional error
 * info, and the container's background, border and padding.
 */
package com.quavelia.frontengine.core.elements.mtaddoncarousel4;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;

import java.util.ArrayList;

class Content {
    /**
     * The list size is the page count, and each index matches a page position.
     */
    @SerializedName("buttons")
    public ArrayList<ButtonData> buttons;
    @SerializedName("carousel")
    public Carousel carousel;
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
    @SerializedName("border")
    public FEBorder border;
    @SerializedName("padding")
    public FEPadding padding;
}
