/*
 * Runnable whose kind, fixed at construction, picks one of two gateway calls, and whose untyped
 * fields are recast in each branch. Kind 0 treats owner as the engine, extra as a cache response
 * and latch as a CountDownLatch, and hands them to a PageLoadCallback. Any other kind treats owner
 * as a Gateway, extra as a language string and latch as the PageLoadCallback to notify.
 */
package app.loader;

import com.quavelia.frontengine.core.cache.FECacheResponse;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.main.FrontEngine;

import java.util.concurrent.CountDownLatch;

import rs.telenor.mymenu.fe.Gateway;

public final class AuthorizeTask implements Runnable {
    /**
     * 0 selects the engine fetch and any other value selects the openFaq call; the other fields
     * must hold the types that branch casts to, or run throws ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final String code;
    public final String verifier;
    public final String state;
    public final Object extra;
    public final Object latch;

    public AuthorizeTask(Object owner, String code, String verifier, String state, Object extra, Object latch, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.code = code;
        this.verifier = verifier;
        this.state = state;
        this.extra = extra;
        this.latch = latch;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                FrontEngine engine = (FrontEngine) owner;
                FECacheResponse response = (FECacheResponse) extra;
                CountDownLatch latch = (CountDownLatch) this.latch;
                // Callback kind 4 falls to PageLoadCallback's default branch, which caches the
                // body with cacheMap, merges pages and elements into response and counts down the
                // latch.
                engine.gateway.fetchData(code, verifier, state, new PageLoadCallback(engine, response, latch, 4));
                return;
            }
            default: {
                Gateway gateway = (Gateway) owner;
                String code = this.code;
                String verifier = this.verifier;
                String sessionId = this.state;
                String language = (String) extra;
                PageLoadCallback cb = (PageLoadCallback) latch;

                try {
                    // The theme is read from the dark-mode flag when run executes, not when the
                    // task is built.
                    String theme = FEColor.isDarkMode() ? "dark" : "light";
                    String lang = FrontEngine.instance.preferences.getString("appLanguage");

                    gateway.map.openFaq(
                            code,
                            verifier,
                            sessionId,
                            language,
                            theme,
                            lang,
                            new com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2(10, cb)
                    );
                } catch (Exception e) {
                    // Any exception while building or issuing the call reports null to the
                    // callback, so whoever waits on it still gets an answer.
                    cb.accept(null);
                }

                return;
            }
        }
    }
}
