/*
 * Item data with a title, a description read from the key desc, a styled StatusJSON status and a
 * list of links. Every field names its JSON key explicitly.
 */
package rs.telenor.mymenu.jsondata.items.item52;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

public class Item52  extends ItemData{

    @SerializedName("title")  public String title;
    @SerializedName("desc")public String desc;
    @SerializedName("status")public StatusJSON status;
    @SerializedName("links")public LinkedList<LinkJSON> links;
}
