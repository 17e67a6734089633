/*
 * Gson-mapped option: key is matched against the stored selection and submitted, and disabled dims
 * and disables its button.
 */
package com.quavelia.frontengine.core.elements.feradiobuttongroup2;

import com.google.gson.annotations.SerializedName;

class ValuesData {
    @SerializedName("key")
    public String key;

    @SerializedName("disabled")
    public boolean disabled;

    @SerializedName("value")
    public LabelData value;
}
