/*
 * Holds the elements object of an Item26: a text body, an image string and lists of inputs,
 * key-value pairs, sliders, links and offers. Gson reads each field from its annotated key.
 */
package rs.telenor.mymenu.jsondata.items.item26;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.elements.InputJSON;
import rs.telenor.mymenu.jsondata.elements.KeyValJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.elements.OfferJSON;
import rs.telenor.mymenu.jsondata.elements.SliderJSON;

/**
 * Data element mapper of content data get from server
 * Related to the item with item code 26
 */
public class ElementsJSON {
    /**
     * There is no title here, because Item26 keeps the title and its styling itself. Any list may
     * be null when its key is missing.
     */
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
    @SerializedName("image")
    public String image;
}
