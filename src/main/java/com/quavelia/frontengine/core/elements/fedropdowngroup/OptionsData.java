/*
 * One slave value list, offered when the master selection's key equals masterKey, compared
 * ignoring case.
 */
package com.quavelia.frontengine.core.elements.fedropdowngroup;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEKeyValue;

import java.util.ArrayList;

class OptionsData {
    @SerializedName("masterKey")
    public String masterKey;
    @SerializedName("values")
    public ArrayList<FEKeyValue> values;
}
