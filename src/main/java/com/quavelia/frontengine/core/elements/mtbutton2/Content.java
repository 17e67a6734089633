/*
 * Gson model for an MTButton2's content: styling for the block, the button itself, and the submit
 * sent on a tap.
 */
package com.quavelia.frontengine.core.elements.mtbutton2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.febox.FEBox;

class Content {

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("button")
    public Button button;

    @SerializedName("box")
    public FEBox box;

    /**
     * Passed to UIHelper.setBiasPercent for the label; if it is absent from the JSON, it reads as
     * 0.
     */
    @SerializedName("size")
    public int size;

    /**
     * When this is null, the label gets no click listener, so tapping it does nothing.
     */
    @SerializedName("submit")
    public FESubmit submit;
}
