/*
 * Gson-mapped payload for the label-with-counter element. Each field is filled from the JSON key
 * named in its SerializedName, and FELabelWithCounterController reads these fields to style the
 * layout.
 */
package com.quavelia.frontengine.core.elements.felabelwithcounter;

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

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("padding")
    public FEPadding padding;

    /**
     * The controller reads label and counter without null checks, so both keys are expected in the
     * payload.
     */
    @SerializedName("label")
    public LabelData label;

    @SerializedName("counter")
    public CounterData counter;

    @SerializedName("separator")
    public FESeparator separator;

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
}
