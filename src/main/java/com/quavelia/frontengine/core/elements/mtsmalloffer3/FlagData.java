/*
 * Describes the flag label on the offer: its text styling, and the color the controller paints as
 * its rounded background.
 */
package com.quavelia.frontengine.core.elements.mtsmalloffer3;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class FlagData {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
    @SerializedName("color")
    public FEColor color;
}
