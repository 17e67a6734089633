/*
 * Gson-mapped content of the contact picker element: background, border, padding, box, error info,
 * and the settings for the input field and submit button. The controller checks errorInfo on every
 * update and reads the rest only when it first binds.
 */
package com.quavelia.frontengine.core.elements.fecontactpickerwithbutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.febox.FEBox;

class Content {

    /**
     * Paints both backgroundView and the background of the text input box.
     */
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("input")
    public Input input;

    @SerializedName("button")
    public ButtonData button;

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    @SerializedName("box")
    public FEBox box;

    @SerializedName("padding")
    public FEPadding padding;

}
