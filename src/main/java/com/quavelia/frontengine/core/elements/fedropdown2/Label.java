/*
 * Gson model for the label; the controller styles binding.labelText from textInfo.
 */
package com.quavelia.frontengine.core.elements.fedropdown2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

/** @noinspection FieldCanBeLocal*/
class Label {

    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("htmlText")
    public boolean htmlText;

}
