/*
 * Gson model for the element's content block. The controller's updateElement reads it to style the
 * layout, set up as many as three tabs and decide whether an error view replaces everything else.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancedetails;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;

@SuppressWarnings("unused")
class Content
{
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("gaugeBackground")
    public FEColor gaugeBackground;

    @SerializedName("showTabs")
    public boolean showTabs;

    /**
     * Compared case-insensitively with tab1, tab2 and tab3, so it must not be null; a value that
     * matches none of them leaves every tab unclicked.
     */
    @SerializedName("selectedTab")
    public String selectedTab;

    @SerializedName("tab1")
    public TabData tab1;

    @SerializedName("tab2")
    public TabData tab2;

    @SerializedName("tab3")
    public TabData tab3;

    @SerializedName("showInfo")
    public boolean showInfo;

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
}
