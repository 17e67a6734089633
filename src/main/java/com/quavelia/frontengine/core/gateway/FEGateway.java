package com.quavelia.frontengine.core.gateway;

import android.support.v4.media.a_2;

import com.google.gson.JsonObject;
import app.loader.LocationCallback2;
import app.loader.PageLoadCallback;
import com.quavelia.frontengine.core.map.FEChatMessageParam;
import com.quavelia.frontengine.core.page.FEPage;
import com.quavelia.frontengine.core.util.execution.CustomStatement;

public abstract class FEGateway {
    public abstract void fetchData(String str, String str2, String str3, PageLoadCallback pageLoadCallback);

    public abstract void openPage(String str, JsonObject jsonObject, FEPage fEPage, String str2, String str3, LocationCallback2 locationCallback2);

    public abstract void postJson(String str, JsonObject jsonObject, PageLoadCallback pageLoadCallback);

    public abstract void sendChatMessage(String str, String str2, String str3, String str4, String str5, FEPage fEPage, FEChatMessageParam fEChatMessageParam, CustomStatement customStatement);

    public abstract void sendEvent(String str, JsonObject jsonObject);

    public abstract void sendRequest(String str, CustomStatement customStatement);

    public static String resolveUrl(String str, String str2) {
        String[] split = str.split("@");
        // Without "@", str is returned unchanged. Otherwise only the segment after the first "@"
        // is combined with str2, and anything after a second "@" is dropped. With nothing after
        // "@", str2 alone is returned.
        return str.contains("@") ? split.length > 1 ? a_2.r(str2).append(split[1]).toString() : str2 : str;
    }
}
