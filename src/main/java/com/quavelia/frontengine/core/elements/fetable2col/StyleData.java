/*
 * Gson-mapped cell style: background color and text info, applied per header cell for the header
 * and per column for data rows.
 */
package com.quavelia.frontengine.core.elements.fetable2col;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class StyleData {
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
    @SerializedName("textInfo")
    public FETextInfo textInfo;
}
