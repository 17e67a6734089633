/*
 * Item payload that carries only a list of links, read from the "links" key.
 */
package rs.telenor.mymenu.jsondata.items.item18;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

public class Item18 extends ItemData {
@SerializedName("links")
public LinkedList<LinkJSON> links;
}
