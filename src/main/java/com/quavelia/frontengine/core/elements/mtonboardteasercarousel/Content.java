/*
 * Gson model of the carousel's content: the background color, one ImageData per page, the two
 * indicator dot colors, and error info checked by UIHelper.addErrorView before any setup.
 */
package com.quavelia.frontengine.core.elements.mtonboardteasercarousel;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;

import java.util.ArrayList;

class Content {
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
    @SerializedName("images")
    public ArrayList<ImageData> images;
    @SerializedName("indicatorBackgroundColor")
    public FEColor indicatorBackgroundColor;
    @SerializedName("selectedIndicatorColor")
    public FEColor selectedIndicatorColor;
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
}
