/*
 * Gson model for a bar's progress indicator, read by addBar. height, borderWidth and borderRadius
 * are in dp and converted to pixels. progress is the animation's end value and animationSpeed its
 * duration in seconds, while widthPercent sets the bar's bias.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancedetailslandline;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;

class ProgressBarData {
    @SerializedName("position")
    public String position;
    @SerializedName("widthPercent")
    public int widthPercent;
    @SerializedName("height")
    public int height;
    @SerializedName("progress")
    public float progress;
    @SerializedName("shadowColor")
    public FEColor shadowColor;
    @SerializedName("startColor")
    public FEColor startColor;
    @SerializedName("endColor")
    public FEColor endColor;
    @SerializedName("borderColor")
    public FEColor borderColor;
    @SerializedName("borderWidth")
    public int borderWidth;
    @SerializedName("borderRadius")
    public int borderRadius;
    @SerializedName("animationSpeed")
    public float animationSpeed;
}
