/*
 * Gson-mapped option list of the icon group: values become rows in list order, and separator
 * styles the row dividers.
 */
package com.quavelia.frontengine.core.elements.feradiobuttonicongroup;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESeparator;

import java.util.ArrayList;

class Radio {
    @SerializedName("values")
    public ArrayList<ValuesData> values;

    @SerializedName("separator")
    public FESeparator separator;
}
