/*
 * Runs one of two jobs on owner, chosen by kind: 5 evaluates text as script in the FEMap's web
 * view and ignores the result, while every other kind fetches text through the search view's
 * activity apiService with the gateway's current headers, parses the body into SearchContentData
 * on the view, and then calls the statement with null.
 */
package com.google.firebase.perf.session;

import com.quavelia.frontengine.core.map.FEMap;
import com.quavelia.frontengine.core.util.execution.CustomStatement;
import com.quavelia.frontengine.core.util.json.JsonParser;

import rs.telenor.mymenu.ui.search.SearchContentView;

/**
 * Kind 5 runs a script in the map's page (posted to the web view); kind 8 downloads the search
 * index (on the executor) and then runs the statement.
 */
public final class a_2 implements Runnable {
    public final Object owner;
    public final String text;
    public final Object callback;
    public final int kind;

    public a_2(Object owner, String text, Object callback, int kind) {
        this.owner = owner;
        this.text = text;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                ((FEMap) owner).webView.evaluateJavascript(text, null);
                return;
            default:
                SearchContentView searchView = (SearchContentView) owner;
                try {
                    String body = searchView.activity.apiService.get(searchView.activity.gateway.currentHeaders(), text).execute().body().string();
                    // content is replaced only after parsing succeeds; if the request or the parse
                    // throws, the exception is dropped, the old content stays and the statement is
                    // not called.
                    searchView.content = JsonParser.fromJson(rs.telenor.mymenu.ui.search.SearchContentData.class, body);
                    ((CustomStatement) callback).accept(null);
                } catch (Exception e) {
                }
                return;
        }
    }
}
