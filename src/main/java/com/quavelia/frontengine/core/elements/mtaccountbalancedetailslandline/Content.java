/*
 * Gson model for the landline balance element's content. It holds colors, border and padding,
 * applied once in updateElement, and flags for showing the tab strip and info icon. It also holds
 * three optional tabs and error info, which is checked before anything else is drawn.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancedetailslandline;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;

class Content {
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
    @SerializedName("gaugeBackground")
    public FEColor gaugeBackground;
    @SerializedName("border")
    public FEBorder border;
    @SerializedName("padding")
    public FEPadding padding;
    @SerializedName("showTabs")
    public boolean showTabs;
    @SerializedName("showInfo")
    public boolean showInfo;
    /**
     * Compared case-insensitively with "tab1", "tab2" and "tab3" to choose the tab clicked during
     * setup. It must not be null, and a value matching none leaves every tab unclicked.
     */
    @SerializedName("selectedTab")
    public String selectedTab;
    @SerializedName("tab1")
    public TabData tab1;
    @SerializedName("tab2")
    public TabData tab2;
    @SerializedName("tab3")
    public TabData tab3;
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
}
