/*
 * Gson-mapped label of a drop-down; the controller applies only its textInfo to the label view.
 */
package com.quavelia.frontengine.core.elements.fedropdown;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {

    @SerializedName("htmlText")
    public boolean htmlText;

    @SerializedName("textInfo")
    public FETextInfo textInfo;

}
