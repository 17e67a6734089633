/*
 * One colored ring drawn over a tab's back gauge; progress is the animation target, where 1 fills
 * the whole 240-degree band.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancedetails;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;

@SuppressWarnings("unused")
class GaugeData
{
    @SerializedName("color")
    public FEColor color;

    @SerializedName("title")
    public TitleData title;

    @SerializedName("label")
    public LabelData label;

    @SerializedName("progress")
    public float progress;
}
