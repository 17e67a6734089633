/*
 * Gson model for one gauge on a tab. The tab click handler reads its color and its progress, which
 * it animates from 0 over 500 ms.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancedetailslandline;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;

class GaugeData {
    @SerializedName("title")
    public TitleData title;
    @SerializedName("label")
    public LabelData label;
    @SerializedName("color")
    public FEColor color;
    @SerializedName("progress")
    public float progress;
}
