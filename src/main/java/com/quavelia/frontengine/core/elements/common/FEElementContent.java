/*
 * Gson-mapped wrapper holding only an optional location, which is null when the JSON has none.
 */
package com.quavelia.frontengine.core.elements.common;

import com.google.gson.annotations.SerializedName;

public class FEElementContent {
    @SerializedName("location")
    public FELocation location;
}
