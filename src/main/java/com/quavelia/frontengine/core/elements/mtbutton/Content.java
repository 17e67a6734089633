/*
 * Gson-mapped content of an MTButton; MTButtonController.updateElement reads each of these fields
 * to style and wire the element.
 */
package com.quavelia.frontengine.core.elements.mtbutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.febox.FEBox;

class Content {
    /**
     * When null, the label gets no click listener and no element tag.
     */
    @SerializedName("submit")
    public FESubmit submit;
    @SerializedName("padding")
    public FEPadding padding;
    /**
     * Applied to the label as a bias percent through UIHelper.setBiasPercent.
     */
    @SerializedName("size")
    public int size;
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
    /**
     * If UIHelper.addErrorView accepts it, the rest of the update is skipped.
     */
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
    @SerializedName("button")
    public Button button;
    @SerializedName("border")
    public FEBorder border;
    @SerializedName("box")
    public FEBox box;
}
