/*
 * Gson-mapped payload of a FELabelBadge2 element, grouping label and badge settings with the frame
 * drawn around them; FELabelBadge2Controller reads label and badge without null checks, so both
 * must be present.
 */
package com.quavelia.frontengine.core.elements.felabelbadge2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;
import com.quavelia.frontengine.core.elements.common.febox.FEBox;

class Content {
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("box")
    public FEBox box;

    @SerializedName("label")
    public LabelData label;

    @SerializedName("badge")
    public BadgeData badge;

    @SerializedName("border")
    public FEBorder border;

    /**
     * If UIHelper.addErrorView returns true for this value, the controller skips all other binding
     * for that call.
     */
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    @SerializedName("separator")
    public FESeparator separator;

    @SerializedName("padding")
    public FEPadding padding;
}
