package com.quavelia.frontengine.core.gateway;


import com.google.gson.JsonObject;
import app.loader.LocationCallback2;
import app.loader.PageLoadCallback;
import com.quavelia.frontengine.core.map.FEChatMessageParam;
import com.quavelia.frontengine.core.page.FEPage;
import com.quavelia.frontengine.core.util.execution.CustomStatement;

public abstract class FEGateway {
    public abstract void fetchData(String url, String faqUri, String backUri, PageLoadCallback pageLoadCallback);

    public abstract void openPage(String uri, JsonObject params, FEPage page, String str2, String str3, LocationCallback2 callback);

    public abstract void postJson(String uri, JsonObject params, PageLoadCallback pageLoadCallback);

    public abstract void sendChatMessage(String fromApp, String chatBackendUri, String prevOperator, String chatOperator, String origin, FEPage page, FEChatMessageParam param, CustomStatement statement);

    public abstract void sendEvent(String uri, JsonObject params);

    public abstract void sendRequest(String uri, CustomStatement statement);

    public static String resolveUrl(String uri, String baseUrl) {
        String[] split = uri.split("@");
        // Without "@", uri is returned unchanged. Otherwise only the segment after the first "@"
        // is combined with baseUrl, and anything after a second "@" is dropped. With nothing after
        // "@", baseUrl alone is returned.
        return uri.contains("@") ? split.length > 1 ? new StringBuilder(baseUrl).append(split[1]).toString() : baseUrl : uri;
    }
}
