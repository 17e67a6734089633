/*
 * Gson data for the progress-bar element, read by FEProgressBarController.updateElement. errorInfo
 * is checked first. stripe is optional and applies no stripe settings when absent.
 */
package com.quavelia.frontengine.core.elements.feprogressbar;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.febox.FEBox;

class Content {
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    /**
     * Bar layout, colours, target progress and animation length.
     */
    @SerializedName("progressBar")
    public ProgressBarData progressBar;

    @SerializedName("stripe")
    public StripeData stripe;

    @SerializedName("label")
    public Label label;

    @SerializedName("errorInfo")
    public FEErrorInfo errorInfo;

    @SerializedName("border")
    public FEBorder border;

    @SerializedName("padding")
    public FEPadding padding;

    @SerializedName("box")
    public FEBox box;
}
