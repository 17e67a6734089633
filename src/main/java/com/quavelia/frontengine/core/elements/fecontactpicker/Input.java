/*
 * Gson-mapped settings for the contact picker's input field; FEContactPickerController takes
 * color, size, alignment, placeholder, face and weight for both edit texts from textInfo.
 */
package com.quavelia.frontengine.core.elements.fecontactpicker;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Input {

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("borderColor")
    public FEColor borderColor;

    @SerializedName("borderSize")
    public int borderSize;

    @SerializedName("borderRadius")
    public int borderRadius;

    @SerializedName("textInfo")
    public FETextInfo textInfo;

}
