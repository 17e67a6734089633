/*
 * Per-corner badge radii in dp, each used for both axes of its corner when the badge has a
 * background colour.
 */
package com.quavelia.frontengine.core.elements.felabelbadge2;

import com.google.gson.annotations.SerializedName;

class RoundnessData {
    @SerializedName("topLeft")
    public int topLeft;

    @SerializedName("topRight")
    public int topRight;

    @SerializedName("bottomLeft")
    public int bottomLeft;

    @SerializedName("bottomRight")
    public int bottomRight;
}
