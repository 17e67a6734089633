/*
 * Item payload holding just one table block, read from the "table" key.
 */
package rs.telenor.mymenu.jsondata.items.item10;

import com.google.gson.annotations.SerializedName;

import rs.telenor.mymenu.jsondata.elements.TableJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

public class Item10 extends ItemData {
@SerializedName("table")
public TableJSON table;

}
