/*
 * One picker option: value is shown in the dropdown, key is what gets submitted.
 */
package com.quavelia.frontengine.core.elements.felistpicker;

import com.google.gson.annotations.SerializedName;

class ListData {

    @SerializedName("value")
    public String value;

    @SerializedName("key")
    public String key;

}
