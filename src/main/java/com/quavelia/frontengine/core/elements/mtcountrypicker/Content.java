/*
 * Gson-mapped content of the country picker: container styling, an error payload, and the two
 * links that the controller renders as the name and code labels.
 */
package com.quavelia.frontengine.core.elements.mtcountrypicker;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;

class Content {
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("padding")
    public FEPadding padding;

    /**
     * When UIHelper.addErrorView returns true for this value, the controller applies none of the
     * other fields.
     */
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    @SerializedName("leftLink")
    public LinkData leftLink;

    @SerializedName("rightLink")
    public LinkData rightLink;
}
