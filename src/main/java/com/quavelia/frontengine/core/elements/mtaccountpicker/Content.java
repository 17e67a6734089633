/*
 * Gson-mapped content of the account picker. The controller applies the colors, border, padding
 * and error info to its container. The numbers list drives both the default-entry scan and the
 * popup rows.
 */
package com.quavelia.frontengine.core.elements.mtaccountpicker;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;

import java.util.ArrayList;

class Content {
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
    @SerializedName("border")
    public FEBorder border;
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
    @SerializedName("numbers")
    public ArrayList<NumberData> numbers;
    @SerializedName("padding")
    public FEPadding padding;
}
