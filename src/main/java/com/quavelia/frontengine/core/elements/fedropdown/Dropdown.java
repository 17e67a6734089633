/*
 * Gson-mapped styling and options of the drop-down field, read by FEDropdownController to style
 * the outlined box and fill the adapter.
 */
package com.quavelia.frontengine.core.elements.fedropdown;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEKeyValue;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

import java.util.ArrayList;

class Dropdown {
    @SerializedName("borderRadius")
    public int borderRadius;

    @SerializedName("borderColor")
    public FEColor borderColor;

    @SerializedName("borderSize")
    public int borderSize;

    @SerializedName("firstItemClear")
    public boolean firstItemClear;

    @SerializedName("textInfo")
    public FETextInfo textInfo;

    /**
     * Each entry's key is what is submitted and restored; its value is the text shown in the list
     * and the field.
     */
    @SerializedName("values")
    public ArrayList<FEKeyValue> values;
}
