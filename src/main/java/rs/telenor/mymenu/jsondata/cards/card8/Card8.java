/*
 * Gson model for a small card type that holds only inputs, a title, content and links on top of
 * CardData; each absent key leaves its field null.
 */
package rs.telenor.mymenu.jsondata.cards.card8;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.cards.CardData;
import rs.telenor.mymenu.jsondata.elements.InputJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;

public class Card8 extends CardData {

    @SerializedName("inputs")
    public LinkedList<InputJSON> inputs;

    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;

    @SerializedName("links")
    public LinkedList<LinkJSON> links;

}
