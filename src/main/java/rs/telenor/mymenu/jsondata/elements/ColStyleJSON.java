/*
 * Gson model for the style of one table column, matched to its column by the y string.
 */
package rs.telenor.mymenu.jsondata.elements;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import rs.telenor.mymenu.util.Util;

public class ColStyleJSON {

    @SerializedName("y")
    public String y;

    @SerializedName("color")
    public String color;

    @SerializedName("bgColor")
    public String bgColor;

    /**
     * Returns defaultColor when Util.isEmpty reports the color blank, otherwise the parsed value,
     * so "#FF0000" gives opaque red 0xFFFF0000; Color.parseColor throws IllegalArgumentException
     * for a string it cannot read.
     */
    public int getColor(int defaultColor) {
        if (Util.isEmpty(color)) {
            return defaultColor;
        }

        return Color.parseColor(color);
    }

    /**
     * Same rule as getColor, applied to bgColor.
     */
    public int getBgColor(int defaultColor) {
        if (Util.isEmpty(bgColor)) {
            return defaultColor;
        }

        return Color.parseColor(bgColor);
    }

}
