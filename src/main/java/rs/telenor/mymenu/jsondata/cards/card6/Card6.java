/*
 * Gson model for one card type that adds inputs, key-value pairs, an image, a title, content,
 * links, sliders and a status to what CardData holds. Each field is filled from the JSON key named
 * in its annotation, so a field can be renamed without breaking parsing while the annotation keeps
 * the key; a missing key leaves the field null.
 */
package rs.telenor.mymenu.jsondata.cards.card6;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.cards.CardData;
import rs.telenor.mymenu.jsondata.elements.ImageElementJSON;
import rs.telenor.mymenu.jsondata.elements.InputJSON;
import rs.telenor.mymenu.jsondata.elements.KeyValJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.elements.SliderJSON;
import rs.telenor.mymenu.jsondata.elements.StatusJSON;

public class Card6 extends CardData {

    @SerializedName("inputs")
    public LinkedList<InputJSON> inputs;

    @SerializedName("keyVals")
    public LinkedList<KeyValJSON> keyVals;

    @SerializedName("image")
    public ImageElementJSON image;

    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;

    @SerializedName("links")
    public LinkedList<LinkJSON> links;

    @SerializedName("sliders")
    public LinkedList<SliderJSON> sliders;

    @SerializedName("status")
    public StatusJSON status;

}
