/*
 * Item payload with a title, a content string, a list of input elements and a list of links, each
 * bound to the JSON key of the same name.
 */
package rs.telenor.mymenu.jsondata.items.item12;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.elements.InputJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

public class Item12 extends ItemData {
@SerializedName("content")
public String content;
@SerializedName("inputs")
public LinkedList<InputJSON> inputs;
@SerializedName("links")
public LinkedList<LinkJSON> links;
@SerializedName("title")
public String title;

}
