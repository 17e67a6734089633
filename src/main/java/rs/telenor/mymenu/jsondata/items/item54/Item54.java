/*
 * Item data with a numeric width, flags for a top and bottom margin, and line width and line color
 * strings. When read with Gson, an absent width stays 0 and absent flags stay false.
 */
package rs.telenor.mymenu.jsondata.items.item54;

import com.google.gson.annotations.SerializedName;

import rs.telenor.mymenu.jsondata.items.ItemData;

public class Item54 extends ItemData {

    @SerializedName("width") public int width;
    @SerializedName("marginTop") public boolean marginTop;
    @SerializedName("marginBottom") public boolean marginBottom;
    @SerializedName("lineWidth") public String lineWidth;
    @SerializedName("lineColor") public String lineColor;

}
