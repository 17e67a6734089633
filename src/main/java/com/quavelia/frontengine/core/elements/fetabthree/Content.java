/*
 * Payload for the three-tab element: one LinkData per tab position and a single lineColor shared
 * by whichever tabs are marked selected. It also carries the error, padding, border and background
 * settings that the controller applies once to the content layout.
 */
package com.quavelia.frontengine.core.elements.fetabthree;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;

class Content {
    @SerializedName("leftLink")
    public LinkData leftLink;
    @SerializedName("middleLink")
    public LinkData middleLink;
    @SerializedName("rightLink")
    public LinkData rightLink;
    @SerializedName("lineColor")
    public FEColor lineColor;
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
    @SerializedName("padding")
    public FEPadding padding;
    @SerializedName("border")
    public FEBorder border;
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
}
