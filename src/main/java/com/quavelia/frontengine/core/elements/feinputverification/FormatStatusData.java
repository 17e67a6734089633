/*
 * Gson model of the validation settings. valueType reads the JSON key "formatType" and selects the
 * email or nonempty check; value sets the initial look.
 */
package com.quavelia.frontengine.core.elements.feinputverification;

import com.google.gson.annotations.SerializedName;

class FormatStatusData {

    @SerializedName("value")
    public boolean value;

    @SerializedName("formatType")
    public String valueType;

    @SerializedName("valid")
    public DataStatus valid;

    @SerializedName("invalid")
    public DataStatus invalid;
}
