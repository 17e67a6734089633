/*
 * JSON model of an optional link on a plate. The controller applies textInfo to the link's text,
 * and a tap sends submit through the view model with the group header's URI.
 */
package com.quavelia.frontengine.core.elements.mtplatesgroup;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Link {

    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("underline")
    public boolean underline;

    @SerializedName("pressedColor")
    public FEColor pressedColor;

    @SerializedName("submit")
    public FESubmit submit;
}
