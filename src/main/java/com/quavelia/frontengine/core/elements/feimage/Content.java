/*
 * Gson model for an image element's content: the picture to show, an optional ratio that fixes its
 * height, and the submit action, colour, padding, border and error details that the controller
 * applies.
 */
package com.quavelia.frontengine.core.elements.feimage;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class Content {
    @SerializedName("image")
    public ImageData image;

    /**
     * When non-empty this becomes dimensionRatio "H,<ratio>:1"; when it is empty or null, the view
     * keeps its drawable's own proportions.
     */
    @SerializedName("ratio")
    public String ratio;

    @SerializedName("submit")
    public FESubmit submit;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
}
