/*
 * Gson model for a document link with a URL, a type string and two optional tracking events; each
 * absent key leaves its field null, so callers must check before reading events.
 */
package rs.telenor.mymenu.jsondata.elements;

import com.google.gson.annotations.SerializedName;

import rs.telenor.mymenu.jsondata.firebase.FirebaseEvent;
import rs.telenor.mymenu.jsondata.googleanalytics.GoogleAnalyticsEvent;

public class PdfLinkJSON {

    @SerializedName("url")
    public String url;

    @SerializedName("type")
    public String type;

    @SerializedName("firebaseEvent")
    public FirebaseEvent firebaseEvent;

    @SerializedName("googleAnalyticsEvent")
    public GoogleAnalyticsEvent googleAnalyticsEvent;
}
