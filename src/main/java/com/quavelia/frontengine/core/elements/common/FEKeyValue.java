/*
 * Key and value strings from JSON, whose toString returns the value alone and drops the key.
 */
package com.quavelia.frontengine.core.elements.common;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class FEKeyValue {
    @SerializedName("key")
    public String key;

    @SerializedName("value")
    public String value;

    @NonNull
    @Override
    public final String toString() {
        return value;
    }
}
