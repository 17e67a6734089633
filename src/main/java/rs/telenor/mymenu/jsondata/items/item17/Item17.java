/*
 * Item payload of a title, a list of links and a list of stores; unlike Item16 it has no distance
 * sorting.
 */
package rs.telenor.mymenu.jsondata.items.item17;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.elements.StoreJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

public class Item17 extends ItemData {
@SerializedName("links")
public LinkedList<LinkJSON> links;
@SerializedName("stores")
public LinkedList<StoreJSON> stores;
@SerializedName("title")
public String title;
}
