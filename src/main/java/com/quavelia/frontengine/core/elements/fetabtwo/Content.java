/*
 * Gson-mapped content block of the two-tab element. FETabTwoController reads its colors, border,
 * padding, error state and one LinkData per tab from it.
 */
package com.quavelia.frontengine.core.elements.fetabtwo;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;

class Content {

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("lineColor")
    public FEColor lineColor;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("padding")
    public FEPadding padding;

    /**
     * Applied to the first tab label; rightLink feeds the second.
     */
    @SerializedName("leftLink")
    public LinkData leftLink;

    @SerializedName("rightLink")
    public LinkData rightLink;


}
