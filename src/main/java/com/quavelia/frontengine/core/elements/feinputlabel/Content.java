/*
 * Gson-mapped payload for a labelled input: border, padding and background style the container;
 * label, input and counter describe the three text parts; errorInfo can make updateElement show an
 * error view and skip all styling.
 */
package com.quavelia.frontengine.core.elements.feinputlabel;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;

@SuppressWarnings("unused")
class Content {
    @SerializedName("border")
    public FEBorder border;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("label")
    public Label label;

    @SerializedName("input")
    public Input input;

    @SerializedName("counter")
    public Counter counter;

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
}
