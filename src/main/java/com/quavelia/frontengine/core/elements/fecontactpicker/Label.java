/*
 * Gson-mapped text styling for the contact picker's label, applied to labelTextView.
 */
package com.quavelia.frontengine.core.elements.fecontactpicker;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {

    @SerializedName("textInfo")
    public FETextInfo textInfo;

}
