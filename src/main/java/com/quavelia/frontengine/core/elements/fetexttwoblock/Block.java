/*
 * Gson-mapped settings for the framed box in a two-label block element: its width share, the two
 * labels, fill colour, frame colour, frame stroke size and corner radius, all read by the
 * controller in one binding pass.
 */
package com.quavelia.frontengine.core.elements.fetexttwoblock;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;

class Block {
    @SerializedName("widthPercent")
    public int widthPercent;
    @SerializedName("label1")
    public Label label1;
    @SerializedName("label2")
    public Label label2;
    @SerializedName("innerBackColor")
    public FEColor innerBackColor;
    @SerializedName("frameColor")
    public FEColor frameColor;
    @SerializedName("frameSize")
    public int frameSize;
    @SerializedName("frameRadius")
    public int frameRadius;
}
