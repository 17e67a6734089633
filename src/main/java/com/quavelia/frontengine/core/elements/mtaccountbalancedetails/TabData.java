/*
 * Gson model for one tab: a title, an optional image, the gauges to draw, either a label with a
 * value or an unlimited value, and the submit that a click stores on the info icon.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancedetails;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

import java.util.ArrayList;

@SuppressWarnings("unused")
class TabData
{
    @SerializedName("title")
    public TitleData title;

    @SerializedName("image")
    public ImageData image;

    @SerializedName("label")
    public LabelData label;

    @SerializedName("unlimited")
    public boolean unlimited;

    @SerializedName("value")
    public ValueData value;

    @SerializedName("gauges")
    public ArrayList<GaugeData> gauges;

    @SerializedName("submit")
    public FESubmit submit;
}
