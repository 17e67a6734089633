/*
 * Item payload of a title, content and a list of links, with each field tied to its matching JSON
 * key by @SerializedName.
 */
package rs.telenor.mymenu.jsondata.items.item14;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

public class Item14 extends ItemData {
@SerializedName("content")
public String content;
@SerializedName("links")
public LinkedList<LinkJSON> links;
@SerializedName("title")
public String title;
}
