/*
 * Gson-mapped label part; its text info styles the label text view.
 */
package com.quavelia.frontengine.core.elements.feswitchwithicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class LabelData {
    @SerializedName("textInfo")
    public FETextInfo textInfo;
}
