/*
 * Drawing and layout settings for the bar itself. The controller converts borderWidth,
 * borderRadius and height from dp to pixels, treats progress as the final fill fraction of the
 * width and animationSpeed as seconds, and puts the bar on the left only when position is left,
 * ignoring case.
 */
package com.quavelia.frontengine.core.elements.feprogressbarwithtext;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;

@SuppressWarnings({"unused", "unchecked"})
class ProgressBarData {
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
    @SerializedName("shadowColor")
    public FEColor shadowColor;
    @SerializedName("position")
    public String position;
    @SerializedName("height")
    public int height;
    @SerializedName("widthPercent")
    public int widthPercent;
    @SerializedName("labelLeft")
    public LabelData labelLeft;
    @SerializedName("labelRight")
    public LabelData labelRight;
    @SerializedName("progress")
    public float progress;
    @SerializedName("animationSpeed")
    public float animationSpeed;
}
