package rs.telenor.mymenu.jsondata.elements;

import com.google.gson.annotations.SerializedName;

/**
 * One key/value row; a row with a link is shown as a link.
 */
public class KeyValJSON {

    @SerializedName("id")
    public String id;

    @SerializedName("key")
    public String key;

    @SerializedName("val")
    public String val;

    @SerializedName("valColor")
    public String valColor;

    @SerializedName("link")
    public LinkJSON link;

    /**
     * The row with id "appAbout" shows the app's own about text (R.string.app_about) instead of
     * the served value.
     */
    public boolean isAppAbout() {
        return "appAbout".equalsIgnoreCase(id);
    }
}
