/*
 * Root of the element's "content" JSON. The controller checks errorInfo first, then applies
 * backgroundColor, border and padding to the container. The buttons list gives the pager's pages
 * in order, and carousel holds the pager sizes.
 */
package com.quavelia.frontengine.core.elements.mtaddoncarousel3;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;

import java.util.ArrayList;

/**
 * The adapter subtracts padding.left and padding.right when it computes the page width fraction.
 */
class Content {
    @SerializedName("buttons")
    public ArrayList<ButtonData> buttons;
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
    @SerializedName("border")
    public FEBorder border;
    @SerializedName("padding")
    public FEPadding padding;
    @SerializedName("carousel")
    public Carousel carousel;
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
}
