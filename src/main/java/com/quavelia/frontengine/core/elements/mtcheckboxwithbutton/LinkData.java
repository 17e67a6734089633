/*
 * Gson model for the link text: underline draws a line under the whole text, and a null submit
 * leaves the link without a click listener.
 */
package com.quavelia.frontengine.core.elements.mtcheckboxwithbutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class LinkData {

    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("pressedColor")
    public FEColor pressedColor;

    @SerializedName("underline")
    public boolean underline;

    @SerializedName("submit")
    public FESubmit submit;
}
