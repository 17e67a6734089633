/*
 * Gson model for the element's whole payload. It carries the layout styling, an optional error,
 * and the switch, label, link and button parts that the controller binds.
 */
package com.quavelia.frontengine.core.elements.feswitchwithbutton2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.febox.FEBox;

class Content {
    @SerializedName("padding")
    public FEPadding padding;
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
    @SerializedName("box")
    public FEBox box;
    @SerializedName("border")
    public FEBorder border;
    /**
     * When addErrorView reports that it handled this, updateElement stops before reading any other
     * part.
     */
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
    @SerializedName("switch")
    public SwitchData switchData;
    @SerializedName("label")
    public LabelData label;
    @SerializedName("link")
    public LinkData link;
    @SerializedName("button")
    public ButtonData button;
}
