/*
 * Gson-mapped option list of a plain radio group: values become buttons in list order, and
 * separator draws dividers between them. The two colours tint the buttons only when both are set.
 */
package com.quavelia.frontengine.core.elements.feradiobuttongroup2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESeparator;

import java.util.ArrayList;

class Radio {
    @SerializedName("values")
    public ArrayList<ValuesData> values;

    @SerializedName("separator")
    public FESeparator separator;

    @SerializedName("selectedColor")
    public FEColor selectedColor;

    @SerializedName("unselectedColor")
    public FEColor unselectedColor;
}
