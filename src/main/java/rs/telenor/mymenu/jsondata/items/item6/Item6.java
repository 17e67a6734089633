/*
 * Item data with a title, content text and a list of OfferJSON offers, each read from the JSON key
 * of the same name. Its fields match Item7 exactly.
 */
package rs.telenor.mymenu.jsondata.items.item6;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.elements.OfferJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

public class Item6 extends ItemData {

    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("offers")
    public LinkedList<OfferJSON> offers;

}
