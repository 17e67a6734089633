/*
 * Item payload of a title, an image string, colour strings and links; its background key is the
 * lower-case "bgcolor", unlike the "bgColor" key used in Item15.
 */
package rs.telenor.mymenu.jsondata.items.item19;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

public class Item19 extends ItemData {
@SerializedName("bgcolor")
public String bgcolor;
@SerializedName("color")
public String color;
@SerializedName("image")
public String image;
@SerializedName("links")
public LinkedList<LinkJSON> links;
@SerializedName("title")
public String title;
}
