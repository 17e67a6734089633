/*
 * One entry of FEPage.submits: a key, a value and a URI. FEPage.findSubmit matches entries on the
 * key, ignoring case.
 */
package com.quavelia.frontengine.core.page;

import com.google.gson.annotations.SerializedName;

public class FEPageSubmit {
    @SerializedName("key")
    public String key;
    @SerializedName("value")
    public String value;
    @SerializedName("URI")
    public String URI;

    public FEPageSubmit(String key, String value, String URI) {
        this.key = key;
        this.value = value;
        this.URI = URI;
    }

}
