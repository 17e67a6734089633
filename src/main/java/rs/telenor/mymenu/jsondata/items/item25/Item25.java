/*
 * Holds the parsed content of a code 25 item: a title, a text body and lists of input, key-value,
 * slider, link and offer elements. Gson fills each field from the JSON key named in its
 * annotation.
 */
package rs.telenor.mymenu.jsondata.items.item25;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.elements.InputJSON;
import rs.telenor.mymenu.jsondata.elements.KeyValJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.elements.OfferJSON;
import rs.telenor.mymenu.jsondata.elements.SliderJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

/**
 * Data element mapper of content data get from server
 * Related to the item with item code 25
 */
public class Item25 extends ItemData {
    /**
     * Each annotation repeats its field's own name, so a field can be renamed without breaking the
     * mapping. A key absent from the JSON leaves its field null.
     */
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("inputs")
    public LinkedList<InputJSON> inputs;
    @SerializedName("keyVals")
    public LinkedList<KeyValJSON> keyVals;
    @SerializedName("sliders")
    public LinkedList<SliderJSON> sliders;
    @SerializedName("links")
    public LinkedList<LinkJSON> links;
    @SerializedName("offers")
    public LinkedList<OfferJSON> offers;
}
