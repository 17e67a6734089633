/*
 * Progress bar settings filled by Gson. The controller hands the whole object to the progress
 * view. It scales height in dp by 6/4 for the bar's layout height, applies widthPecent, and shows
 * the three texts without HTML.
 */
package com.quavelia.frontengine.core.elements.mtbubblebar;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;

class BarData {
    @SerializedName("progress")
    public float progress;
    @SerializedName("widthPecent")
    public int widthPecent;
    @SerializedName("height")
    public int height;
    @SerializedName("progressText")
    public ProgressLabelData progressText;
    @SerializedName("startText")
    public ProgressLabelData startText;
    @SerializedName("endText")
    public ProgressLabelData endText;
    @SerializedName("leftColor")
    public FEColor leftColor;
    @SerializedName("rightColor")
    public FEColor rightColor;
}
