/*
 * Gson-mapped settings of a five-star rating element: padding, border and background styling, the
 * star icon with its two tints, the submit whose userAction "review" entry names the rating
 * parameter, and error info that, when addErrorView accepts it, takes the place of the stars.
 */
package com.quavelia.frontengine.core.elements.fereviewstars;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class Content {
    @SerializedName("padding")
    public FEPadding padding;
    @SerializedName("border")
    public FEBorder border;
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
    @SerializedName("submit")
    public FESubmit submit;
    @SerializedName("icon")
    public IconData icon;
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
}
