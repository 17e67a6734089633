/*
 * Describes one text part of a zone: its background color and the text styling the controller
 * applies.
 */
package com.quavelia.frontengine.core.elements.mtzone;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("textInfo")
    public FETextInfo textInfo;
}
