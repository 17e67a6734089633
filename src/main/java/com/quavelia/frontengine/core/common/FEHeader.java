/*
 * Gson-mapped header for one element, keyed by URI, with a type, an optional nested cache entry
 * and two boolean flags; FEComposer matches elements to page slots by this URI.
 */
package com.quavelia.frontengine.core.common;

import com.google.gson.annotations.SerializedName;

public class FEHeader {

    @SerializedName("URI")
    public String URI;

    @SerializedName("type")
    public String type;

    @SerializedName("cache")
    public FECacheHeader cache;

    @SerializedName("visible")
    public boolean visible;

    @SerializedName("waitSpinner")
    public boolean waitSpinner;

    /**
     * Sets only URI and type, so cache stays null and both flags stay false.
     */
    public FEHeader(String URI, String type) {
        this.URI = URI;
        this.type = type;
    }
}
