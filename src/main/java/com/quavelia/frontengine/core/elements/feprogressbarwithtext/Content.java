/*
 * Holds the content part of a progress-bar-with-text element, filled from JSON by the
 * @SerializedName keys. The controller reads its error info first, then its colors, padding,
 * border and box, and last the nested progress bar settings.
 */
package com.quavelia.frontengine.core.elements.feprogressbarwithtext;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.febox.FEBox;

@SuppressWarnings({"unused", "unchecked"})
class Content {
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;
    @SerializedName("padding")
    public FEPadding padding;
    @SerializedName("border")
    public FEBorder border;
    @SerializedName("box")
    public FEBox box;
    @SerializedName("progressBar")
    public ProgressBarData progressBar;
}
