/*
 * Gson data for the bar itself, read by FEProgressBarController: sizes in dp, colours, and the
 * side it sits on.
 */
package com.quavelia.frontengine.core.elements.feprogressbar;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;

class ProgressBarData {
    @SerializedName("widthPercent")
    public int widthPercent;

    @SerializedName("height")
    public int height;

    @SerializedName("borderWidth")
    public int borderWidth;

    @SerializedName("borderColor")
    public FEColor borderColor;

    @SerializedName("startColor")
    public FEColor startColor;

    @SerializedName("endColor")
    public FEColor endColor;

    @SerializedName("shadowColor")
    public FEColor shadowColor;

    @SerializedName("position")
    public String position;

    @SerializedName("borderRadius")
    public int borderRadius;

    /**
     * Multiplied by 1000 for the animator duration, so it is read as seconds.
     */
    @SerializedName("animationSpeed")
    public float animationSpeed;

    /**
     * The fill animation runs from 0 up to this value.
     */
    @SerializedName("progress")
    public float progress;
}
