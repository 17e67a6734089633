/*
 * Optional stripe settings: size in dp sets stripe width and step, and progress sets the striped
 * share of the bar's width.
 */
package com.quavelia.frontengine.core.elements.feprogressbar;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;

class StripeData {
    @SerializedName("color")
    public FEColor color;

    @SerializedName("size")
    public int size;

    @SerializedName("progress")
    public float progress;
}
