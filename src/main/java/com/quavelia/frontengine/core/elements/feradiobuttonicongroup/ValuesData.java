/*
 * Gson-mapped icon option: key is preselected and submitted, and disabled dims the row and
 * disables both the row and its button.
 */
package com.quavelia.frontengine.core.elements.feradiobuttonicongroup;

import com.google.gson.annotations.SerializedName;

class ValuesData {
    @SerializedName("key")
    public String key;

    @SerializedName("disabled")
    public boolean disabled;

    @SerializedName("value")
    public ValueData value;
}
