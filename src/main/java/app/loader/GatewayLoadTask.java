/*
 * Runnable that sends one gateway request to the endpoint and has a PageLoadCallback cache the
 * reply into the shared cache response and count down the latch. Kind 0 wires callback kind 0, and
 * any other kind wires callback kind 2.
 */
package app.loader;

import com.quavelia.frontengine.core.cache.FECacheResponse;
import com.quavelia.frontengine.core.main.FrontEngine;

import java.util.concurrent.CountDownLatch;

public final class GatewayLoadTask implements Runnable {
    public final int kind;
    public final FrontEngine engine;
    public final String endpoint;
    public final FECacheResponse response;
    public final CountDownLatch latch;

    public GatewayLoadTask(FrontEngine engine, String endpoint, FECacheResponse response, CountDownLatch latch, int kind) {
        this.kind = kind;
        this.engine = engine;
        this.endpoint = endpoint;
        this.response = response;
        this.latch = latch;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                FrontEngine engine = this.engine;
                // PageLoadCallback kinds 0 and 2 run the same steps, so both branches here end
                // alike.
                engine.gateway.sendRequest(endpoint, new PageLoadCallback(engine, response, latch, 0));
                return;
            }
            default: {
                FrontEngine engine = this.engine;
                engine.gateway.sendRequest(endpoint, new PageLoadCallback(engine, response, latch, 2));
                return;
            }
        }
    }
}
