/*
 * Options of a radio group: each entry's value is shown as button text and its key is matched and
 * submitted; textInfo styles every button alike.
 */
package com.quavelia.frontengine.core.elements.feradiobuttongroup;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEKeyValue;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

import java.util.ArrayList;

@SuppressWarnings({"unused", "unchecked"})
class Radio {
    @SerializedName("values")
    public ArrayList<FEKeyValue> values;
    @SerializedName("textInfo")
    public FETextInfo textInfo;
}
