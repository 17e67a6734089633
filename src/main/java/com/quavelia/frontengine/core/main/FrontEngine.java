/*
 * Holds app-wide engine state for one main activity: the page composer, the cache of navigations,
 * pages and elements, the font and image registries, the server gateway, preferences and chat
 * state. Static helpers need the shared instance, since isConnected reads instance.activity.
 * sendChatMessage passes mode names built from chatMode and lastChatMode to the gateway and waits
 * for a reply. sendChatEvent posts events to chatUri without waiting. Cache lookups and duplicate
 * filtering scan plain lists linearly.
 */
package com.quavelia.frontengine.core.main;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.quavelia.frontengine.core.cache.FECache;
import com.quavelia.frontengine.core.cache.FECacheResponse;
import com.quavelia.frontengine.core.composer.FEComposer;
import com.quavelia.frontengine.core.gateway.FEGateway;
import com.quavelia.frontengine.core.map.FEChatMessageParam;
import com.quavelia.frontengine.core.navigation.FENavigation;
import com.quavelia.frontengine.core.page.FEPage;
import com.quavelia.frontengine.core.util.common.FontsHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.execution.CustomStatement;
import com.quavelia.frontengine.core.util.execution.ExecutorManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import app.loader.PageLoadCallback;

import rs.telenor.mymenu.MainActivity;
import rs.telenor.mymenu.auth.Biometrics;
import rs.telenor.mymenu.auth.SmsAuth;
import rs.telenor.mymenu.fe.AutoRefresh;
import rs.telenor.mymenu.fe.ChatWebSocketClient;
import rs.telenor.mymenu.settings.AppPreferences;

public class FrontEngine {
    public static FrontEngine instance;
    /**
     * Shared by every caller of isActionAllowed; because it starts at zero, the first call passes.
     */
    public static long lastActionTime;
    public String currentText;
    public boolean active;
    public FEGateway gateway;
    public AutoRefresh autoRefresh;
    public SmsAuth smsAuth;
    public int counter;
    public AppPreferences preferences;
    public Biometrics biometrics;
    public ChatWebSocketClient chatClient;
    public String chatUri;
    public boolean agentMode;
    public int chatMode = 0;
    public int lastChatMode = 0;
    public final MainActivity activity;
    public final FEComposer composer;
    public final FECache cache;
    public final FontsHelper fontsHelper;
    public final ImageHelper imageHelper;

    public FrontEngine(MainActivity activity) {
        this.activity = activity;
        composer = new FEComposer();
        FECache newCache = new FECache();
        newCache.navigations = new ArrayList<>();
        newCache.pages = new ArrayList<>();
        newCache.elements = new ArrayList<>();
        cache = newCache;
        FontsHelper helper = new FontsHelper();
        // typefaces and images are static, so each new engine replaces them with empty maps and
        // earlier registrations are lost.
        FontsHelper.typefaces = new HashMap<>();
        fontsHelper = helper;
        ImageHelper imageHelperInstance = new ImageHelper();
        ImageHelper.images = new HashMap<>();
        imageHelper = imageHelperInstance;
    }

    /**
     * Whether the device has a network connection, which the actions that reach the server need.
     */
    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) instance.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network the result is null, which counts as disconnected.
        return network != null && network.isConnected();
    }

    public static String modeName(int i) {
        // Values outside 0 to 2 give "unknown"; for example, modeName(3) returns "unknown".
        return i == 0 ? "idle" : i == 1 ? "bot" : i == 2 ? "agent" : "unknown";
    }

    // Allows an action at most once every 500 ms.
    public static boolean isActionAllowed() {
        long currentTimeMillis = System.currentTimeMillis();
        // The gap must exceed 500 ms. With lastActionTime at 1000, a call at 1500 is refused and
        // leaves the time unchanged, while a call at 1501 passes and stores 1501.
        if (currentTimeMillis - lastActionTime > 500L) {
            lastActionTime = currentTimeMillis;
            return true;
        }
        return false;
    }

    // Keeps only the first URI of each group that resolves to the same URL.
    public final ArrayList filterDuplicateUris(ArrayList list) {
        ArrayList resolvedUris = new ArrayList<>();
        ArrayList result = new ArrayList<>();
        int size = list.size();
        int index = 0;
        while (index < size) {
            Object item = list.get(index);
            index++;
            String uri = (String) item;
            // With baseUrl "B", both "x@/a" and "y@/a" resolve to "B/a", so only "x@/a" is kept;
            // input order is preserved.
            String resolved = FEGateway.resolveUrl(uri, preferences.getString("baseUrl"));
            if (!resolvedUris.contains(resolved)) {
                result.add(uri);
                resolvedUris.add(resolved);
            }
        }
        return result;
    }

    // Sends a chat message and blocks until the gateway calls back.
    public final void sendChatMessage(FECacheResponse response, FEChatMessageParam param, String message, String source) {
        String currentMode = modeName(chatMode);
        String previousMode = modeName(lastChatMode);
        FEPage page = cache.findPage("chatbot@chat");
        CountDownLatch latch = new CountDownLatch(1);
        // The latch is handed to the callback, and await below returns only once the latch is
        // counted down to zero.
        gateway.sendChatMessage(null, message, previousMode, currentMode, source, page, param, new PageLoadCallback(this, response, latch, 1));
        // This blocks the calling thread; an interruption or any other exception ends the wait
        // silently.
        try {
            latch.await();
        } catch (Exception ignored) {}
    }

    public final void sendChatEvent(String message, String source) {
        // Nothing is sent when chatUri is null or empty, when the message is "agentdisconnect" in
        // any case or the second fixed text, or in agent mode when the source is "userAgent".
        // Because && binds before ||, agentMode gates only that last test.
        if (TextUtils.isEmpty(chatUri) || message.equalsIgnoreCase("agentdisconnect")
                || message.equalsIgnoreCase("Korisnik je zavr\u0161io razgovor") || agentMode && source.equalsIgnoreCase("userAgent")) {
            return;
        }
        // Otherwise the event is a JSON object holding action "message" and the given value and
        // source.
        JsonObject object = new JsonObject();
        object.addProperty("action", "message");
        object.addProperty("value", message);
        object.addProperty("source", source);
        gateway.sendEvent(chatUri, object);
    }

    public final void registerFont(String name, Typeface typeface) {
        // Names are lowercased before storing, so "Bold" and "bold" share one entry and the later
        // call wins; registerImage does the same.
        FontsHelper.typefaces.put(name.toLowerCase(), typeface);
    }

    public final void registerImage(String name, Integer resourceId) {
        ImageHelper.images.put(name.toLowerCase(), resourceId);
    }

    public final void clearCache() {
        FECache cache = this.cache;
        // The lists are emptied in place, so anything holding these list objects sees them empty.
        cache.navigations.clear();
        cache.pages.clear();
        cache.elements.clear();
    }

    // Returns the cached navigations whose header URI matches one of the given URIs.
    public final ArrayList findNavigations(ArrayList list) {
        FECache cache = this.cache;
        ArrayList result = new ArrayList<>();
        int size = list.size();
        int index = 0;
        while (index < size) {
            Object item = list.get(index);
            index++;
            String uri = (String) item;
            ArrayList navigations = cache.navigations;
            int navigationCount = navigations.size();
            int navigationIndex = 0;
            while (navigationIndex < navigationCount) {
                Object navigationItem = navigations.get(navigationIndex);
                navigationIndex++;
                FENavigation navigation = (FENavigation) navigationItem;
                // Matching ignores case. A navigation that matches two given URIs is added twice,
                // and results follow the order of the given URIs, then cache order.
                if (uri.equalsIgnoreCase(navigation.header.URI)) {
                    result.add(navigation);
                }
            }
        }
        return result;
    }

    public final void startForResult(Intent intent, int requestCode, CustomStatement statement) {
        MainActivity activity = this.activity;
        // The activity's timeout is set to 15 minutes before launching, and the statement is
        // stored under requestCode after the launch call.
        activity.timeoutMinutes = 15;
        activity.startActivityForResult(intent, requestCode);
        activity.pendingCallbacks.put(requestCode, statement);
    }

    public final void requestUI(FEUIRequestObject object) {
        ExecutorManager.execute(new androidx.core.content.res.a_2(this, 6, object));
    }
}
