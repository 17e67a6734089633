/*
 * Gson-mapped settings of one MTWhiteButton element, which its controller reads once, when it
 * first binds.
 */
package com.quavelia.frontengine.core.elements.mtwhitebutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class Content {
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    /**
     * Color of the 1 dp stroke drawn around the white button container.
     */
    @SerializedName("frameColor")
    public FEColor frameColor;

    @SerializedName("label")
    public Label label;

    @SerializedName("image")
    public ImageData image;

    @SerializedName("border")
    public FEBorder border;

    /**
     * Passed as a percent to UIHelper.setBiasPercent for the button container.
     */
    @SerializedName("size")
    public int size;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    /**
     * Attached as a tag to the container, which is the view that gets the click listener.
     */
    @SerializedName("submit")
    public FESubmit submit;
}
