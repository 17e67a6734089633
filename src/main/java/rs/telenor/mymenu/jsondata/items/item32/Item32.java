package rs.telenor.mymenu.jsondata.items.item32;

import com.google.gson.annotations.SerializedName;

import rs.telenor.mymenu.jsondata.elements.TableJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

/**
 * Data element mapper of content data get from server
 * Related to the item with item code 32
 */
public class Item32 extends ItemData {
    /**
     * This has the same shape as Item28, but SerializedName fixes the key.
     */
    @SerializedName("table")
    public TableJSON table;
}
