/*
 * One key/value string pair inside FESubmit.params, whose key FESubmit matches ignoring case.
 */
package com.quavelia.frontengine.core.elements.common;

import com.google.gson.annotations.SerializedName;

public class FESubmitParam {
    @SerializedName("key")
    public String key;

    @SerializedName("value")
    public String value;
}
