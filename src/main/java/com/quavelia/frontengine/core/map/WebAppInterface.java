/*
 * Bridge object that FEMap registers as "Android" in its WebView, so page scripts can call each
 * @JavascriptInterface method. Every getter reads the current FEMap field at call time, which is
 * how values set by openFaq reach the page after the reload. executeAppResponse is the way back:
 * it forwards a string from the page to map.response. The WebView calls these methods on its own
 * background thread, not the UI thread.
 */
package com.quavelia.frontengine.core.map;

import android.webkit.JavascriptInterface;

import com.quavelia.frontengine.core.util.json.JsonParser;

public class WebAppInterface {
    public final FEMap map;

    public WebAppInterface(FEMap map) {
        this.map = map;
    }

    @JavascriptInterface
    public String getJsFunction() {
        return map.jsFunction;
    }

    @JavascriptInterface
    public String getUrlFromApp() {
        return map.url;
    }

    @JavascriptInterface
    public String getParamsFromApp() {
        // Serialized again on every call, so the page sees params as they are at that moment.
        return JsonParser.toJson(map.params);
    }

    @JavascriptInterface
    public boolean getShowErrorsFromApp() {
        // Returns false whatever params.showErr holds.
        return false;
    }

    @JavascriptInterface
    public String getErrorMessageFromApp() {
        return map.errorMessage;
    }

    @JavascriptInterface
    public int getErrorStatusFromApp() {
        // -1 after an open call with no error since; otherwise the last code from onReceivedError.
        return map.errorStatus;
    }

    @JavascriptInterface
    public String getErrorUrlFromApp() {
        return map.errorUrl;
    }

    @JavascriptInterface
    public String getFromApp() {
        return map.fromApp;
    }

    @JavascriptInterface
    public String getAppLanguageFromApp() {
        return map.language;
    }

    @JavascriptInterface
    public String getImageSize() {
        return map.imageSize;
    }

    @JavascriptInterface
    public String getUriFromApp() {
        return map.uri;
    }

    @JavascriptInterface
    public String getBackUriFromApp() {
        return map.backUri;
    }

    @JavascriptInterface
    public String getFaqUriFromApp() {
        return map.faqUri;
    }

    @JavascriptInterface
    public String getModeFromApp() {
        return map.mode;
    }

    @JavascriptInterface
    public void executeAppResponse(String param) {
        // Runs on the WebView's background thread, so the callback also runs off the UI thread.
        map.response.onResponse(param);
    }
}
