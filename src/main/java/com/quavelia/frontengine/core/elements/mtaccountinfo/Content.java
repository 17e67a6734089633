/*
 * Gson-mapped content for the account info element: background, border and padding styling,
 * optional error info, title and description labels, and the divider line colour.
 */
package com.quavelia.frontengine.core.elements.mtaccountinfo;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;

class Content {

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    @SerializedName("padding")
    public FEPadding padding;

    /**
     * Title and description are both Labels, so each one carries its own HTML flag.
     */
    @SerializedName("title")
    public Label title;

    @SerializedName("desc")
    public Label desc;

    /**
     * Applied as the divider view's background colour.
     */
    @SerializedName("lineColor")
    public FEColor lineColor;

}
