/*
 * Gson-mapped content of the switch-with-icon element, read by the controller on its first bind.
 */
package com.quavelia.frontengine.core.elements.feswitchwithicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;

class Content {
    @SerializedName("border")
    public FEBorder border;
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
    @SerializedName("padding")
    public FEPadding padding;
    /**
     * In dp; the controller converts it to pixels for the root layout's height.
     */
    @SerializedName("height")
    public int height;
    @SerializedName("label")
    public LabelData label;
    /**
     * The JSON key "switch" is a Java keyword, so the field has another name.
     */
    @SerializedName("switch")
    public SwitchData switchData;
    @SerializedName("icon")
    public IconData icon;

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
}
