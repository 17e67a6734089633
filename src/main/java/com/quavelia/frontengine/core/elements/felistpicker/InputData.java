/*
 * Gson-mapped styling of the list picker's text field: text style, corner radius, border width in
 * dp and border color.
 */
package com.quavelia.frontengine.core.elements.felistpicker;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class InputData {

    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("borderRadius")
    public int borderRadius;

    @SerializedName("borderSize")
    public int borderSize;

    @SerializedName("borderColor")
    public FEColor borderColor;
}
