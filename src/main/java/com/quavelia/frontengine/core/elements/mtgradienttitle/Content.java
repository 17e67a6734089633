/*
 * Gson-filled settings for a gradient title (error info, label, padding, border and colors), read
 * by the title controller when it styles its views.
 */
package com.quavelia.frontengine.core.elements.mtgradienttitle;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;

class Content {
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    @SerializedName("label")
    public Label label;

    @SerializedName("padding")
    public FEPadding padding;

    /**
     * The controller resolves this color and gradientColorBottom into a two-stop, top-to-bottom
     * gradient behind the content layout.
     */
    @SerializedName("gradientColorTop")
    public FEColor gradientColorTop;

    @SerializedName("gradientColorBottom")
    public FEColor gradientColorBottom;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("border")
    public FEBorder border;

}
