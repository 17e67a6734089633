/*
 * Item payload pairing a title and a content string with one link and one table block, each read
 * from its same-named JSON key.
 */
package rs.telenor.mymenu.jsondata.items.item2;

import com.google.gson.annotations.SerializedName;

import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.elements.TableJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

public class Item2 extends ItemData {
@SerializedName("content")
public String content;
@SerializedName("link")
public LinkJSON link;
@SerializedName("table")
public TableJSON table;
@SerializedName("title")
public String title;

}
