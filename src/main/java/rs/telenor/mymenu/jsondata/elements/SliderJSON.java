/*
 * Gson model for a slider display: a title, colors, a label and subtitle strings. The values
 * maxVal and val are strings, so drawing a fill ratio needs both parsed first, for example val
 * "30" and maxVal "120" give 0.25; null or non-numeric text must be handled by the caller.
 */
package rs.telenor.mymenu.jsondata.elements;

import com.google.gson.annotations.SerializedName;

public class SliderJSON {

    @SerializedName("title")
    public String title;

    @SerializedName("maxVal")
    public String maxVal;

    @SerializedName("val")
    public String val;

    @SerializedName("backgroundColor")
    public String backgroundColor;

    @SerializedName("color")
    public String color;

    @SerializedName("label")
    public String label;

    @SerializedName("topSubtitle1Val")
    public String topSubtitle1Val;

    @SerializedName("topSubtitle2Val")
    public String topSubtitle2Val;

    @SerializedName("subtitleKey")
    public String subtitleKey;

    @SerializedName("subtitleVal")
    public String subtitleVal;

}
