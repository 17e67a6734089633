package rs.telenor.mymenu.jsondata.items.item3;

import com.google.gson.annotations.SerializedName;

import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.elements.TableJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

/**
 * Data element mapper of content data get from server
 * Related to the item with item code 3
 */
public class Item3 extends ItemData {
    /**
     * SerializedName fixes the keys, so renaming a field keeps the JSON mapping. The link and the
     * table may each be null.
     */
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("link")
    public LinkJSON link;
    @SerializedName("table")
    public TableJSON table;
}
