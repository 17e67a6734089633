/*
 * Gson-mapped settings for the profile element: border, background color, padding, an error block
 * and two labels. The controller shows label when no profile image is stored and label2 when one
 * is.
 */
package com.quavelia.frontengine.core.elements.mtprofile;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;

class Content {
    @SerializedName("border")
    public FEBorder border;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("label")
    public Label label;

    @SerializedName("label2")
    public Label label2;

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
}
