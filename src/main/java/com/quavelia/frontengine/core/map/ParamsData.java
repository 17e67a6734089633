/*
 * Parameter bundle that JsonParser serializes, with each SerializedName giving the JSON key the
 * page sees. FEMap fills the first group in its constructor and in openFaq, and the chat group in
 * openChat; the page gets the whole bundle from getParamsFromApp or as the second argument of
 * chatAndroid.
 */
package com.quavelia.frontengine.core.map;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.page.FEPage;

public class ParamsData {
    @SerializedName("t")
    public
        int t;
    @SerializedName("showErr")
    public boolean showErr;
    @SerializedName("url")
    public String url;
    @SerializedName("faqUri")
    public String faqUri;
    @SerializedName("backUri")
    public String backUri;
    @SerializedName("mode")
    public String mode;
    @SerializedName("lang")
    public String lang;
    @SerializedName("scrWidth")
    public int scrWidth;
    @SerializedName("scrSize")
    public String scrSize;
    @SerializedName("abFloat")
    public float abFloat;

    @SerializedName("chatBackendUri")
    public String chatBackendUri;
    @SerializedName("chatMessage")
    public FEChatMessageParam chatMessage;
    @SerializedName("previousChatOperator")
    public String previousChatOperator;
    @SerializedName("chatOperator")
    public String chatOperator;
    /**
     * Set to true by openChat; nothing shown resets it.
     */
    @SerializedName("chatResponseFetch")
    public boolean chatResponseFetch;
    @SerializedName("dataOrigin")
    public String dataOrigin;
    /**
     * The caller's FEPage, whose element list openChat clears before serializing.
     */
    @SerializedName("chatPage")
    public FEPage chatPage;
}
