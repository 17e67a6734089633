/*
 * Gson model for a card type that holds the same set of elements as the card with sliders and
 * status, plus a list of card buttons. Each field reads the JSON key given in its annotation, so
 * Java names can change freely, and any absent key leaves its field null, including each of the
 * lists.
 */
package rs.telenor.mymenu.jsondata.cards.card7;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.cards.CardData;
import rs.telenor.mymenu.jsondata.elements.CardButtonJSON;
import rs.telenor.mymenu.jsondata.elements.ImageElementJSON;
import rs.telenor.mymenu.jsondata.elements.InputJSON;
import rs.telenor.mymenu.jsondata.elements.KeyValJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.elements.SliderJSON;
import rs.telenor.mymenu.jsondata.elements.StatusJSON;

public class Card7 extends CardData {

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

    @SerializedName("buttons")
    public LinkedList<CardButtonJSON> buttons;

    @SerializedName("links")
    public LinkedList<LinkJSON> links;

    @SerializedName("sliders")
    public LinkedList<SliderJSON> sliders;

    @SerializedName("status")
    public StatusJSON status;

}
