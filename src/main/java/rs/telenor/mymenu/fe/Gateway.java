package rs.telenor.mymenu.fe;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quavelia.frontengine.core.gateway.FEGateway;
import com.quavelia.frontengine.core.main.FrontEngine;
import com.quavelia.frontengine.core.map.FEChatMessageParam;
import com.quavelia.frontengine.core.map.FEMap;
import com.quavelia.frontengine.core.page.FEPage;
import com.quavelia.frontengine.core.settings.FESettings;
import com.quavelia.frontengine.core.util.execution.CustomStatement;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.loader.AuthorizeTask;
import app.loader.LocationCallback2;
import app.loader.PageLoadCallback;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import rs.telenor.mymenu.MainActivity;

/**
 * The engine's link to the backend: every call goes through MainActivity.apiService, blocking on
 * the calling thread, with "name@/path" URIs resolved against the stored baseUrl.
 */
public class Gateway extends FEGateway {
    /**
     * The number chosen with changeMsisdn; null means the account's own number.
     */
    public static String identifierSlave;
    public MainActivity activity;
    public FEMap map;

    public Map<String, String> currentHeaders() {
        return buildHeaders(activity, FrontEngine.instance.preferences.getString("token"));
    }

    /**
     * The session token, the chosen number and the language the user picked.
     */
    public static Map<String, String> buildHeaders(Context context, String token) {
        HashMap<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(token)) {
            headers.put("Authorization", "Bearer " + token);
        }
        if (identifierSlave != null) {
            headers.put("X-YETTEL-IDENTIFIER-SLAVE", identifierSlave);
        }
        String language = new FESettings(context).getString("appLanguage");
        if (!TextUtils.isEmpty(language)) {
            headers.put("Accept-Language", language);
        }
        return headers;
    }

    /**
     * The session is no longer accepted: the user starts again at onboarding.
     */
    public void handleUnauthorized(int code) {
        activity.runOnUiThread(() -> activity.rootController.startOnboarding());
    }

    public void sendCustomStatistics(String uri) {
        send(activity.apiService.get(currentHeaders(), url(uri)), null);
    }

    /**
     * The FAQ comes through the map page: it loads faqUri and answers through the bridge.
     */
    @Override
    public void fetchData(String url, String faqUri, String backUri, PageLoadCallback pageLoadCallback) {
        activity.runOnUiThread(new AuthorizeTask(this, null, faqUri, url, backUri, pageLoadCallback, 1));
    }

    @Override
    public void openPage(String uri, JsonObject params, FEPage page, String str2, String str3, LocationCallback2 callback) {
        send(activity.apiService.postForm(currentHeaders(), url(uri), fields(params)), callback);
    }

    @Override
    public void postJson(String uri, JsonObject params, PageLoadCallback pageLoadCallback) {
        send(activity.apiService.postForm(currentHeaders(), url(uri), fields(params)), pageLoadCallback);
    }

    @Override
    public void sendChatMessage(String fromApp, String chatBackendUri, String prevOperator, String chatOperator, String origin, FEPage page, FEChatMessageParam param, CustomStatement statement) {
        activity.runOnUiThread(() -> map.openChat(fromApp, chatBackendUri, prevOperator, chatOperator, origin, page, param, new MapVersionCallback(statement, 0)));
    }

    @Override
    public void sendEvent(String uri, JsonObject params) {
        send(activity.apiService.postForm(currentHeaders(), url(uri), fields(params)), null);
    }

    @Override
    public void sendRequest(String uri, CustomStatement statement) {
        send(activity.apiService.get(currentHeaders(), url(uri)), statement);
    }

    /**
     * A "name@/path" URI resolved against the stored base URL.
     */
    public static String url(String uri) {
        return resolveUrl(uri, FrontEngine.instance.preferences.getString("baseUrl"));
    }

    /**
     * The params as form fields, in their order; a JSON null is sent empty.
     */
    public static Map<String, String> fields(JsonObject params) {
        LinkedHashMap<String, String> fields = new LinkedHashMap<>();
        if (params != null) {
            for (Map.Entry<String, JsonElement> entry : params.entrySet()) {
                fields.put(entry.getKey(), entry.getValue().isJsonNull() ? "" : entry.getValue().getAsString());
            }
        }
        return fields;
    }

    /**
     * Hands the answer's body, an error page included, to the statement; a 401 ends the session
     * instead, and a call that fails reaches no one.
     */
    private void send(Call<ResponseBody> call, CustomStatement statement) {
        try {
            Response<ResponseBody> response = call.execute();
            if (response.code() == 401) {
                handleUnauthorized(401);
                return;
            }
            ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
            String text = body != null ? body.string() : null;
            if (statement != null && text != null) {
                statement.accept(text);
            }
        } catch (Exception e) {
        }
    }
}
