/*
 * Gson model holding the text styling applied to the button's label.
 */
package com.quavelia.frontengine.core.elements.feimagebutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
}
