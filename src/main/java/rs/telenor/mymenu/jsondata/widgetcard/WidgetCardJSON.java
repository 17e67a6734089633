/*
 * One widget card: an id, its data body, a template string and a statUrl string, each read from
 * the key of the same name.
 */
package rs.telenor.mymenu.jsondata.widgetcard;

import com.google.gson.annotations.SerializedName;

public class WidgetCardJSON {

    @SerializedName("id")
    public String id;
    @SerializedName("data")
    public WidgetCardDataJSON data;
    @SerializedName("template")
    public String template;
    @SerializedName("statUrl")
    public String statUrl;
}
