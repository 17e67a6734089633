/*
 * Body of a widget card: title and content text, an image string, and a list of links.
 */
package rs.telenor.mymenu.jsondata.widgetcard;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.elements.LinkJSON;

public class WidgetCardDataJSON {

    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    /**
     * The list of links is read from the singular JSON key link, not links.
     */
    @SerializedName("link")
    public LinkedList<LinkJSON> links;
    @SerializedName("image")
    public String image;
}
