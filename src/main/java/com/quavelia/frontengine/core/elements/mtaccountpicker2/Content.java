/*
 * Gson-mapped content of the second account picker. Its colors, border, padding and error info
 * style the container. The numbers list feeds the default-entry scan, the MTAccountPicker2Adapter
 * rows and the click listener, all of which index it by position.
 */
package com.quavelia.frontengine.core.elements.mtaccountpicker2;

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
