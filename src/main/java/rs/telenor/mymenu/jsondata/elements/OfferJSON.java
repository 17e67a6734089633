/*
 * Gson model for an offer with a link, a title, an image, flags, a target card and a description;
 * each absent key leaves its field null.
 */
package rs.telenor.mymenu.jsondata.elements;

import com.google.gson.annotations.SerializedName;

import rs.telenor.mymenu.jsondata.cards.CardJSON;

public class OfferJSON {

    @SerializedName("link")
    public LinkJSON link;

    @SerializedName("title")
    public String title;

    @SerializedName("image")
    public String image;

    @SerializedName("flags")
    public FlagsJSON flags;

    @SerializedName("card")
    public CardJSON card;

    @SerializedName("description")
    public String description;

}
