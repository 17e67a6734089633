/*
 * Gson model for a link or button action, the most widely shared element in these models: cards,
 * offers, tables, paragraphs, images and buttons each point to one. It can carry a target card, a
 * URL, store and launch URLs, tracking events, a confirmation prompt and references to inputs.
 * Because jumpOnClose is itself a LinkJSON, links can nest to any depth the JSON gives.
 */
package rs.telenor.mymenu.jsondata.elements;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.cards.CardJSON;
import rs.telenor.mymenu.jsondata.firebase.FirebaseEvent;
import rs.telenor.mymenu.jsondata.googleanalytics.GoogleAnalyticsEvent;
import rs.telenor.mymenu.jsondata.stat.Stat;
import rs.telenor.mymenu.jsondata.widgetcard.WidgetCardJSON;

public class LinkJSON {

    /**
     * Literal values for type or display; the strings must match the JSON exactly, including
     * "button-with-texts".
     */
    public static final String LINK = "link";
    public static final String BUTTON = "button";
    public static final String BUTTON_WITH_TEXT = "button-with-texts";

    @SerializedName("displayProps")
    public DisplayProps displayProps;

    @SerializedName("title")
    public String title;

    @SerializedName("card")
    public CardJSON card;

    @SerializedName("description")
    public String description;

    @SerializedName("type")
    public String type;

    @SerializedName("display")
    public String display;

    @SerializedName("image")
    public String image;

    @SerializedName("url")
    public String url;

    @SerializedName("stat")
    public Stat stat;

    @SerializedName("firebaseEvent")
    public FirebaseEvent firebaseEvent;

    @SerializedName("googleAnalyticsEvent")
    public GoogleAnalyticsEvent googleAnalyticsEvent;

    @SerializedName("drawer")
    public String drawer;

    @SerializedName("sheet")
    public String sheet;

    @SerializedName("flag")
    public String flag;

    /**
     * Unannotated, so Gson reads the key params by field name.
     */
    public String params;

    @SerializedName("storeUrl")
    public String storeUrl;

    @SerializedName("launchUrl")
    public String launchUrl;

    @SerializedName("confirm")
    public ConfirmJSON confirm;

    @SerializedName("inputsRef")
    public String[] inputsRef;

    /**
     * Read from the JSON key cards, not widgetCards, so a rename of the key must change the
     * annotation.
     */
    @SerializedName("cards")
    public LinkedList<WidgetCardJSON> widgetCards;

    /**
     * Another link held in this one, read by field name; null when absent.
     */
    public LinkJSON jumpOnClose;

    /**
     * False when the key is absent.
     */
    public boolean refreshOnClose;

    /**
     * Name and value pairs read from the key dynParams; null when absent.
     */
    public LinkedList<DynParamsJSON> dynParams;

}
