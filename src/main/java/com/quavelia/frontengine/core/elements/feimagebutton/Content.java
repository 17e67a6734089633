/*
 * Gson model for an image button's content: the image and label, their alignment, and the submit,
 * padding, colour, border and error fields that the controller applies.
 */
package com.quavelia.frontengine.core.elements.feimagebutton;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class Content {

    @SerializedName("image")
    public Image image;

    @SerializedName("label")
    public Label label;

    /**
     * Matched ignoring case against "left" and "right"; any other value centres the pair.
     */
    @SerializedName("horizontalAlign")
    public String horizontalAlign;

    /**
     * When null, no click listener is attached.
     */
    @SerializedName("submit")
    public FESubmit submit;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
}
