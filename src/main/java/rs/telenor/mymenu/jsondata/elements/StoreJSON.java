/*
 * Gson model for a store with title, image, content, target card, coordinates and address.
 */
package rs.telenor.mymenu.jsondata.elements;

import com.google.gson.annotations.SerializedName;

import rs.telenor.mymenu.jsondata.cards.CardJSON;

public class StoreJSON {

    @SerializedName("title")
    public String title;

    @SerializedName("image")
    public String image;

    @SerializedName("content")
    public String content;

    @SerializedName("card")
    public CardJSON card;

    /**
     * Latitude and longitude are strings and must be parsed before any distance math.
     */
    @SerializedName("lat")
    public String lat;

    @SerializedName("lng")
    public String lng;

    @SerializedName("address")
    public String address;

    /**
     * Unannotated; 0.0 unless the JSON key distance is present or code sets it.
     */
    public double distance;

}
