/*
 * Gson model for the checkbox: its label text, its checked tint, and a submit whose "check"
 * userAction names the key that holds the checked state.
 */
package com.quavelia.frontengine.core.elements.mtcheckboxwithbutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class CheckboxData {

    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("selectedColor")
    public FEColor selectedColor;

    @SerializedName("submit")
    public FESubmit submit;
}
