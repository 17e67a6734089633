/*
 * Gson model for one tab. It holds title text, gauges drawn over the background gauge, up to two
 * bars, a summary shown as a label and value or, when unlimited, as one value text, and a submit
 * stored on the info icon.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancedetailslandline;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

import java.util.ArrayList;

class TabData {
    @SerializedName("title")
    public TitleData title;
    @SerializedName("gauges")
    public ArrayList<GaugeData> gauges;
    @SerializedName("bar1")
    public BarData bar1;
    @SerializedName("bar2")
    public BarData bar2;
    @SerializedName("label")
    public LabelData label;
    @SerializedName("value")
    public ValueData value;
    @SerializedName("unlimited")
    public boolean unlimited;
    @SerializedName("submit")
    public FESubmit submit;
}
