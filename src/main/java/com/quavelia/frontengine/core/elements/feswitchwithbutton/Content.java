/*
 * Groups the settings parsed from the element's "content" JSON object. Error info, box, padding,
 * border and background color apply to the whole element, and the button, the switch and the label
 * each get their own data.
 */
package com.quavelia.frontengine.core.elements.feswitchwithbutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.febox.FEBox;

class Content {
    /**
     * The controller passes this to UIHelper.addErrorView and skips all other styling when that
     * call returns true.
     */
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    @SerializedName("box")
    public FEBox box;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("button")
    public ButtonData button;

    @SerializedName("switch")
    public SwitchData switchData;

    @SerializedName("label")
    public LabelData label;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
}
