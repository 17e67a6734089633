/*
 * Holds the content block of the two-column switch element, filled by Gson: container styling,
 * error info, two labels, switch settings and submit data.
 */
package com.quavelia.frontengine.core.elements.mtswitch2col;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class Content {
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
    @SerializedName("border")
    public FEBorder border;
    @SerializedName("padding")
    public FEPadding padding;
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
    /**
     * Both labels must be present, because the controller reads their textInfo without null
     * checks.
     */
    @SerializedName("labelLeft")
    public Label labelLeft;
    @SerializedName("labelRight")
    public Label labelRight;
    @SerializedName("switch")
    public SwitchData switchData;
    @SerializedName("submit")
    public FESubmit submit;
}
