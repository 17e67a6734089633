/*
 * Hosts one web page in a WebView and drives it by exposing a function name and a parameter bundle
 * to page scripts. The constructor sets the WebView up: console messages are swallowed, load
 * errors are recorded in the error fields, JavaScript and DOM storage are enabled, and a
 * WebAppInterface bound to this object is registered as "Android". openFaq stores FAQ values on
 * both the object and params, then reloads so the page reads them again through the bridge.
 * openChat fills the chat fields of params and posts a chatAndroid call to the loaded page without
 * reloading. Both keep the caller's callback in response, which the page reaches through
 * executeAppResponse.
 */
package com.quavelia.frontengine.core.map;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2;
import com.google.firebase.perf.session.a_2;
import com.quavelia.frontengine.core.page.FEPage;
import com.quavelia.frontengine.core.util.json.JsonParser;

import org.json.JSONObject;

import rs.telenor.mymenu.fe.MapVersionCallback;

public class FEMap {
    public final WebView webView;
    public final String url;
    public final ParamsData params;

    /**
     * Last load error code. Each open call resets it to -1 before its request, so -1 means no
     * error since the latest open; it holds 0 before any open.
     */
    public int errorStatus;
    public String errorMessage;
    public String errorUrl;

    /**
     * These values are read by the page through WebAppInterface getters. openFaq sets all of them,
     * while openChat sets only fromApp, so language carries over from the last openFaq.
     */
    public String uri;
    public String faqUri;
    public String backUri;
    public String fromApp;
    public String mode;
    public String language;

    public final String imageSize;
    /**
     * The value the page gets from getJsFunction; the open methods switch it to "faq" or "chat",
     * while initialJsFunction keeps the constructor value.
     */
    public String jsFunction;
    public final String initialJsFunction;

    /**
     * Target of executeAppResponse; null until openFaq or openChat stores a callback.
     */
    public FEMapResponse response;

    /**
     * The "Android" object added here is visible to page scripts once the page loads again, which
     * openFaq triggers with reload.
     */
    public FEMap(WebView webView, String url, String jsFunction, String imageSize, float abFloat, int scrWidth) {
        this.webView = webView;
        this.url = url;
        this.jsFunction = jsFunction;
        this.initialJsFunction = jsFunction;

        this.imageSize = imageSize;

        // setup params

        this.params = new ParamsData();
        // Starts as the constructor url; openFaq overwrites it with its own url argument, while
        // the url field stays unchanged.
        this.params.url = url;
        this.params.scrWidth = scrWidth;
        this.params.scrSize = imageSize;
        this.params.showErr = false;
        this.params.t = 0;

        this.params.abFloat = abFloat;

        // initialize web view
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Returning true marks every console message as handled, so none reach the default
                // logging.
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only the latest error is kept, because each call overwrites all three fields;
                // String.valueOf turns a null description or URL into "null".
                FEMap.this.errorStatus = error.getErrorCode();
                FEMap.this.errorMessage = String.valueOf(error.getDescription());
                FEMap.this.errorUrl = String.valueOf(request.getUrl());
                super.onReceivedError(view, request, error);
            }
        });

        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the bridge and the chatAndroid call; DOM storage lets the page
        // use web storage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        final WebAppInterface webAppInterface = new WebAppInterface(this);
        webView.addJavascriptInterface(webAppInterface, "Android");
    }

    /**
     * Fields and params are set before reload so the reloaded page finds them through
     * WebAppInterface; calling reload first would let the page read stale values.
     */
    public final void openFaq(String fromApp, String faqUri, String url, String backUri, String mode, String language, c_2 response) {
        // reset map data
        this.errorStatus = -1;
        this.jsFunction = "faq";

        this.faqUri = faqUri;
        this.uri = url;
        this.backUri = backUri;
        this.fromApp = fromApp;
        this.response = response;
        this.mode = mode;
        this.language = language;

        // set data
        this.params.faqUri = faqUri;
        this.params.backUri = backUri;
        this.params.mode = mode;
        this.params.url = url;
        this.params.lang = language;

        // open menu
        webView.reload();
    }

    /**
     * No reload happens here: params, which still holds any FAQ values from an earlier openFaq, is
     * serialized and handed to the page as a JS call. params.lang comes from the last openFaq and
     * is null if openFaq never ran.
     */
    public final void openChat(String fromApp, String chatBackendUri, String prevOperator, String chatOperator, String origin, FEPage page, FEChatMessageParam chatMessageParam, MapVersionCallback callback) {
        // reset map data
        this.errorStatus = -1;
        this.jsFunction = "chat";

        // set data
        this.params.lang = this.language;
        this.params.chatBackendUri = chatBackendUri;
        this.params.previousChatOperator = prevOperator;
        this.params.chatOperator = chatOperator;
        this.params.chatResponseFetch = true;
        this.params.dataOrigin = origin;
        this.params.chatMessage = chatMessageParam;
        this.params.chatPage = page;

        this.fromApp = fromApp;
        this.response = callback;

        // clear FEPage
        if (params.chatPage != null) {
            if (params.chatPage.content != null) {
                if (params.chatPage.content.elements != null)
                    params.chatPage.content.elements.clear();
            }
        }

        String json = JsonParser.toJson(params);
        // JSONObject.quote turns each value into an escaped string literal, so the JSON reaches
        // chatAndroid as its second argument in string form, e.g.
        // chatAndroid("app","{\"t\":0,...}").
        String js = "chatAndroid(" + JSONObject.quote(fromApp) + "," + JSONObject.quote(json) + ")";
        // The script call is queued with webView.post, which runs it on the UI thread.
        webView.post(new a_2(this, js, callback, 5));
    }
}
