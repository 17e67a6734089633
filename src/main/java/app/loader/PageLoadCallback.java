/*
 * CustomStatement that takes a response body string, parses it into the engine cache as an
 * FEMapResponse, resets autoRefresh, copies the parsed pages and elements into a shared
 * FECacheResponse and counts down a latch. Tasks such as GatewayLoadTask and AuthorizeTask build
 * it with a kind, so several requests can fill one response while a thread waits on the latch.
 * Kind 3 parses with cacheMapResponse and also saves the reply's auth data; every other kind runs
 * the same cacheMap steps.
 */
package app.loader;

import com.quavelia.frontengine.core.cache.FECache;
import com.quavelia.frontengine.core.cache.FECacheResponse;
import com.quavelia.frontengine.core.cache.FEMapResponse;
import com.quavelia.frontengine.core.main.FrontEngine;
import com.quavelia.frontengine.core.util.execution.CustomStatement;

import java.util.concurrent.CountDownLatch;

public final class PageLoadCallback implements CustomStatement {
    public final int kind;
    public final FrontEngine engine;
    public final FECacheResponse response;
    /**
     * Counted down once per accepted body, so a latch created with a count of 3 opens after three
     * callbacks have finished.
     */
    public final CountDownLatch latch;

    public PageLoadCallback(FrontEngine engine, FECacheResponse response, CountDownLatch latch, int kind) {
        this.kind = kind;
        this.engine = engine;
        this.response = response;
        this.latch = latch;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                String body = (String) value;
                FrontEngine engine = this.engine;
                FEMapResponse mapResponse = engine.cache.cacheMap(body);
                engine.autoRefresh.reset();
                response.addPages(mapResponse.FEPages, false);
                response.addElements(mapResponse.FEElements);
                // countDown comes last, so a thread released by the latch finds these pages and
                // elements already in response.
                latch.countDown();
                return;
            }
            case 1: {
                String body = (String) value;
                FrontEngine engine = this.engine;
                FEMapResponse mapResponse = engine.cache.cacheMap(body);
                engine.autoRefresh.reset();
                response.addPages(mapResponse.FEPages, false);
                response.addElements(mapResponse.FEElements);
                latch.countDown();
                return;
            }
            case 2: {
                String body = (String) value;
                FrontEngine engine = this.engine;
                FEMapResponse mapResponse = engine.cache.cacheMap(body);
                engine.autoRefresh.reset();
                response.addPages(mapResponse.FEPages, false);
                response.addElements(mapResponse.FEElements);
                latch.countDown();
                return;
            }
            case 3: {
                String body = (String) value;
                FrontEngine engine = this.engine;
                FEMapResponse mapResponse = engine.cache.cacheMapResponse(body);
                engine.autoRefresh.reset();
                // Only kind 3 persists auth data, taken from the parsed reply's FEAuth, before
                // pages and elements are merged.
                FECache.saveAuth(mapResponse.FEAuth);
                response.addPages(mapResponse.FEPages, false);
                response.addElements(mapResponse.FEElements);
                latch.countDown();
                return;
            }
            default: {
                String body = (String) value;
                FrontEngine engine = this.engine;
                FEMapResponse mapResponse = engine.cache.cacheMap(body);
                engine.autoRefresh.reset();
                response.addPages(mapResponse.FEPages, false);
                response.addElements(mapResponse.FEElements);
                latch.countDown();
                return;
            }
        }
    }
}
