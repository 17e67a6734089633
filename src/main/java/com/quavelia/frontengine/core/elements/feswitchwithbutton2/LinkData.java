/*
 * Gson model for the link text. A null submit leaves the link without a click listener.
 */
package com.quavelia.frontengine.core.elements.feswitchwithbutton2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class LinkData {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
    @SerializedName("submit")
    public FESubmit submit;
}
