/*
 * Gson model of the editable field. It holds the text style and keyboard type, the box background,
 * the submit whose userAction "input" entry names the value key, and the SMS-reading switch.
 */
package com.quavelia.frontengine.core.elements.feinputverification;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Input {

    @SerializedName("smsRead")
    public boolean smsRead;

    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("submit")
    public FESubmit submit;
}
