/*
 * Item payload of a title, content and a list of links; it has the same fields as Item14 but is a
 * separate type.
 */
package rs.telenor.mymenu.jsondata.items.item13;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

public class Item13 extends ItemData {
@SerializedName("content")
public String content;
@SerializedName("links")
public LinkedList<LinkJSON> links;
@SerializedName("title")
public String title;
}
