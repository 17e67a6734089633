/*
 * Gson-mapped body of the three-button element: error info, border, padding, background color,
 * three button entries and the gap between them. The controller requires button1; button2 and
 * button3 may be null, which leaves those buttons unstyled.
 */
package com.quavelia.frontengine.core.elements.fethreebuttons;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;

class Content
{
    @SerializedName("errorInfo") public FEErrorInfo errorInfo;
    @SerializedName("border") public FEBorder border;
    @SerializedName("padding") public FEPadding padding;
    @SerializedName("button1") public ButtonData button1;
    @SerializedName("button2") public ButtonData button2;
    @SerializedName("button3") public ButtonData button3;
    /**
     * Gap in dp before the second and third buttons; an absent key leaves the int at 0, so no gap.
     */
    @SerializedName("buttonPadding") public int buttonPadding;
    @SerializedName("backgroundColor") public FEColor backgroundColor;
}
