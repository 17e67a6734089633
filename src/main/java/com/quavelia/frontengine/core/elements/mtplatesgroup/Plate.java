/*
 * JSON model of one selectable plate. key identifies it for preselection and submission; title,
 * label and an optional link give its text. The colour fields style its frame fill, frame stroke
 * and side line. The controller treats cornerRadius and paddingBottom as dp values and converts
 * them to pixels.
 */
package com.quavelia.frontengine.core.elements.mtplatesgroup;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;

class Plate {

    @SerializedName("key")
    public String key;

    @SerializedName("title")
    public Label title;

    @SerializedName("link")
    public Link link;

    @SerializedName("label")
    public Label label;

    @SerializedName("backgroundColor")
    public FEColor backgroundColor;

    @SerializedName("lineColor")
    public FEColor lineColor;

    @SerializedName("frameColor")
    public FEColor frameColor;

    @SerializedName("shadowColor")
    public FEColor shadowColor;

    @SerializedName("cornerRadius")
    public int cornerRadius;

    @SerializedName("shadowRadius")
    public int shadowRadius;

    @SerializedName("paddingBottom")
    public int paddingBottom;

    @SerializedName("shadowOffset")
    public int shadowOffset;
}
