/*
 * Gson-mapped label settings; updateElement applies textInfo to the check box label with
 * TextViewHelper.applyTextInfo.
 */
package com.quavelia.frontengine.core.elements.fecheckbox;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {
    @SerializedName("textInfo") public FETextInfo textInfo;
}
