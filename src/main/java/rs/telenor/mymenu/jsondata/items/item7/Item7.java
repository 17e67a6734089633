/*
 * Same shape as Item6: a title, content text and an offers list, each read from the key of the
 * same name, kept as a separate type.
 */
package rs.telenor.mymenu.jsondata.items.item7;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.elements.OfferJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

public class Item7 extends ItemData {

    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("offers")
    public LinkedList<OfferJSON> offers;

}
