package com.quavelia.frontengine.core.elements.fetextinput;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

/**
 * Field style: box background, text style with placeholder and keyboard type, and smsRead, which
 * starts SMS listening when binding.
 */
class Input {
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
    @SerializedName("textInfo")
    public FETextInfo textInfo;
    @SerializedName("smsRead")
    public boolean smsRead;
}
