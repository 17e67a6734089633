/*
 * Holds the content block of a label-with-icon element as Gson fills it from JSON. The controller
 * reads each field when it first styles the element. Absent objects stay null and absent numbers
 * stay 0.
 */
package com.quavelia.frontengine.core.elements.felabelicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;
import com.quavelia.frontengine.core.elements.common.febox.FEBox;

class Content {

    @SerializedName("label")
    public Label label;

    /**
     * Must be present, because the controller reads its fields with no null check.
     */
    @SerializedName("icon")
    public IconData icon;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("box")
    public FEBox box;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("separator")
    public FESeparator separator;

    @SerializedName("padding")
    public FEPadding padding;

    /**
     * A value in dp, turned into left padding on the label text; 0 when omitted.
     */
    @SerializedName("androidPadding")
    public int androidPadding;

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
}
