/*
 * Content block of a bubble bar element, filled by Gson. The controller treats topBubble,
 * bottomBubble and separator as optional and hides or skips their views when they are null. It
 * dereferences bar with no check, so a JSON without "bar" fails during setup.
 */
package com.quavelia.frontengine.core.elements.mtbubblebar;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;

class Content {
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
    @SerializedName("border")
    public FEBorder border;
    @SerializedName("padding")
    public FEPadding padding;
    @SerializedName("topBubble")
    public BubbleData topBubble;
    @SerializedName("bar")
    public BarData bar;
    @SerializedName("bottomBubble")
    public BubbleData bottomBubble;
    @SerializedName("separator")
    public FESeparator separator;
}
