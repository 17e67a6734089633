/*
 * Item data that holds only a linked list of links, read from the JSON key links; if the key is
 * absent the list stays null.
 */
package rs.telenor.mymenu.jsondata.items.item8;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

public class Item8 extends ItemData {
    @SerializedName("links")
    public LinkedList<LinkJSON> links;
}
