/*
 * Holds the content block of a small offer element, with each field filled by Gson from the JSON
 * key named in its annotation.
 */
package com.quavelia.frontengine.core.elements.mtsmalloffer3;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;

class Content {
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
    @SerializedName("border")
    public FEBorder border;
    @SerializedName("padding")
    public FEPadding padding;
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
    /**
     * Optional. When the key is absent Gson leaves this null, and the controller then hides the
     * flag label instead of styling it.
     */
    @SerializedName("flag")
    public FlagData flag;
    @SerializedName("offer")
    public Offer offer;
}
