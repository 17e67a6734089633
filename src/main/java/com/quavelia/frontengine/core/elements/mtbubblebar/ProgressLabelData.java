/*
 * Gson-mapped label data holding only the text info under the "textInfo" key.
 */
package com.quavelia.frontengine.core.elements.mtbubblebar;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class ProgressLabelData {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
}
