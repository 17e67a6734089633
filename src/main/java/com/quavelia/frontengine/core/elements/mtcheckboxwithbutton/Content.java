/*
 * Gson model for an MTCheckboxWithButton: styling for the block, the checkbox, the submit button
 * it gates, and a text link with its own submit.
 */
package com.quavelia.frontengine.core.elements.mtcheckboxwithbutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;

class Content {

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("padding")
    public FEPadding padding;

    /**
     * checkbox, button and link are used without null checks, so each must be present in the JSON.
     */
    @SerializedName("checkbox")
    public CheckboxData checkbox;

    @SerializedName("button")
    public ButtonData button;

    @SerializedName("link")
    public LinkData link;
}
