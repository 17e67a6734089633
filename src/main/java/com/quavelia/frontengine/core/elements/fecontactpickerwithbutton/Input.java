/*
 * Gson-mapped settings for the input fields. textInfo gives their color, alignment, placeholder
 * and font. On each text change, submit is sent with the typed text under the parameter name that
 * its userAction maps from "input".
 */
package com.quavelia.frontengine.core.elements.fecontactpickerwithbutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Input {

    @SerializedName("submit")
    public FESubmit submit;

    @SerializedName("borderRadius")
    public int borderRadius;

    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("borderColor")
    public FEColor borderColor;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("borderSize")
    public int borderSize;

}
