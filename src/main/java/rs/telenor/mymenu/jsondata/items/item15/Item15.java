/*
 * Item payload with a title, an image string, background and foreground colour strings and a list
 * of links; the background key is spelled "bgColor" here.
 */
package rs.telenor.mymenu.jsondata.items.item15;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

public class Item15 extends ItemData {
@SerializedName("bgColor")
public String bgColor;
@SerializedName("color")
public String color;
@SerializedName("image")
public String image;
@SerializedName("links")
public LinkedList<LinkJSON> links;
@SerializedName("title")
public String title;
}
