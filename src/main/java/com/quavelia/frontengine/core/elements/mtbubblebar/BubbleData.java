/*
 * Settings for one bubble next to the bar, filled by Gson. align picks the side the bubble is
 * pinned to, and pointerPosition is a percentage that places the pointer's guideline.
 * innerBackColor, when present, fills the bubble, and the pointer is painted with it too.
 */
package com.quavelia.frontengine.core.elements.mtbubblebar;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEPadding;

class BubbleData {
    @SerializedName("widthPercent")
    public int widthPercent;
    @SerializedName("align")
    public String align;
    @SerializedName("pointerPosition")
    public int pointerPosition;
    @SerializedName("labelTop")
    public LabelData labelTop;
    @SerializedName("labelLeft")
    public LabelData labelLeft;
    @SerializedName("labelRight")
    public LabelData labelRight;
    @SerializedName("innerBackColor")
    public FEColor innerBackColor;
    @SerializedName("innerPadding")
    public FEPadding innerPadding;
}
