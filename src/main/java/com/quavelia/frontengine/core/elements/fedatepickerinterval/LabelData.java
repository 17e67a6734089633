/*
 * Gson model for a label, whose text settings come from the JSON key textInfo.
 */
package com.quavelia.frontengine.core.elements.fedatepickerinterval;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class LabelData {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
}
