/*
 * Gson-mapped payload for the legend element: four label entries, each pairing text with an
 * optional colored rectangle, plus background, border, padding, separator and error settings read
 * by FELegendController.
 */
package com.quavelia.frontengine.core.elements.felegend;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESeparator;

class Content {
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("padding")
    public FEPadding padding;

    /**
     * The controller reads label1 to label4 without null checks, so each key is expected in the
     * payload.
     */
    @SerializedName("label1")
    public LabelData label1;

    @SerializedName("label2")
    public LabelData label2;

    @SerializedName("label3")
    public LabelData label3;

    @SerializedName("label4")
    public LabelData label4;

    @SerializedName("separator")
    public FESeparator separator;

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
}
