/*
 * Per-corner radii in dp for the badge background, converted to pixels and used only when the
 * badge has a backColor.
 */
package com.quavelia.frontengine.core.elements.febadgeicon;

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
