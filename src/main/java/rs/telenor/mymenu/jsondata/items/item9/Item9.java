/*
 * Item data wrapping a single TableJSON, read from the JSON key table.
 */
package rs.telenor.mymenu.jsondata.items.item9;

import com.google.gson.annotations.SerializedName;

import rs.telenor.mymenu.jsondata.elements.TableJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

public class Item9 extends ItemData {
    @SerializedName("table")
    public TableJSON table;
}
