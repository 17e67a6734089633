/*
 * Gson-mapped pair of a type string and a long value, held in FEHeader's cache field.
 */
package com.quavelia.frontengine.core.common;

import com.google.gson.annotations.SerializedName;

public class FECacheHeader {

    @SerializedName("type")
    public String type;

    @SerializedName("value")
    public long value;
}
