package rs.telenor.mymenu.ui.search;

import com.google.gson.annotations.SerializedName;

/**
 * One search result: t is shown, s is the lower-case text searched; type says how a tap opens it
 * (browser, webview, secureWebview, faq or a transition).
 */
class ContentData {

    @SerializedName("t")
    public String t;

    @SerializedName("s")
    public String s;

    @SerializedName("type")
    public String type;

    @SerializedName("uri")
    public String uri;

    @SerializedName("faqUri")
    public String faqUri;

    @SerializedName("title")
    public String title;
}
