package com.quavelia.frontengine.core.map;

import com.google.gson.annotations.SerializedName;

/**
 * One chat message handed to the page: its type ("inmsg" for an incoming one), text and time.
 */
public class FEChatMessageParam {
    @SerializedName("type")
    public String type;
    @SerializedName("text")
    public String text;
    @SerializedName("time")
    public String time;

    public FEChatMessageParam(String type, String text, String time) {
        this.type = type;
        this.text = text;
        this.time = time;
    }
}
