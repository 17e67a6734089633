package androidx.core.content.res;

import android.text.TextUtils;

import com.quavelia.frontengine.core.cache.FECacheResponse;
import com.quavelia.frontengine.core.composer.FEComposer;
import com.quavelia.frontengine.core.gateway.FEGateway;
import com.quavelia.frontengine.core.main.FEUIRequestObject;
import com.quavelia.frontengine.core.main.FrontEngine;
import com.quavelia.frontengine.core.page.FEPage;
import com.quavelia.frontengine.core.page.FEPageSubmit;
import com.quavelia.frontengine.core.settings.FESettings;
import com.quavelia.frontengine.core.util.execution.ExecutorManager;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.loader.AuthorizeTask;
import app.loader.ChatMessageHandler;
import app.loader.GatewayLoadTask;
import app.loader.PageLoadCallback;

import rs.telenor.mymenu.ui.search.SearchContentView;

/**
 * Background work selected by kind: 6 loads the page a request asks for, 8 keeps a new push token,
 * 9 shows the search title.
 */
public final class a_2 implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object arg;
    /**
     * A call that fails reaches no callback; the page is then assembled from what did arrive.
     */
    private static final long WAIT_SECONDS = 70;

    public a_2(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6:
                loadPage((FrontEngine) owner, (FEUIRequestObject) arg);
                return;
            case 8:
                new FESettings((android.content.Context) owner).putString("fcmToken", (String) arg);
                return;
            default:
                ((SearchContentView) owner).binding.titleText.setText((String) arg);
                return;
        }
    }

    /**
     * The page's nextPageURI comes from the cache, or from the gateway: a POST of the page's
     * postParams, the FAQ through the map page, or else GETs of the page and then of the elements
     * its answer did not hold. The assembled page goes to the request's callback.
     */
    private static void loadPage(FrontEngine engine, FEUIRequestObject request) {
        FEPage page = request.page;
        FECacheResponse response = new FECacheResponse();
        ArrayList uris = engine.filterDuplicateUris(FEComposer.getNextPageUris(page));
        FEPageSubmit context = page.findSubmit("feComposerContext");
        try {
            if (context != null && context.value.equalsIgnoreCase("faq")) {
                String baseUrl = engine.preferences.getString("baseUrl");
                FEPageSubmit backUri = page.findSubmit("backUri");
                CountDownLatch latch = new CountDownLatch(1);
                new AuthorizeTask(engine, FEGateway.resolveUrl((String) uris.get(0), baseUrl), FEGateway.resolveUrl(page.findSubmit("faqUri").value, baseUrl),
                        backUri != null ? backUri.value : null, response, latch, 0).run();
                latch.await(WAIT_SECONDS, TimeUnit.SECONDS);
            } else if (page.findSubmit("postParams") != null && !TextUtils.isEmpty(page.findSubmit("postParams").value)) {
                CountDownLatch latch = new CountDownLatch(1);
                engine.gateway.postJson((String) uris.get(0), FEComposer.buildPostParams(page), new PageLoadCallback(engine, response, latch, 3));
                latch.await(WAIT_SECONDS, TimeUnit.SECONDS);
            } else {
                ArrayList toLoad = new ArrayList();
                for (Object uri : uris) {
                    toLoad.addAll(engine.cache.getUrisToLoad((String) uri));
                }
                load(engine, toLoad, response, 0);
                // Then the elements that the answers (or the cache) do not hold, once each.
                toLoad.clear();
                ArrayList pages = new ArrayList(response.pages);
                pages.addAll(engine.cache.findPages(uris));
                for (Object loaded : pages) {
                    for (String uri : ((FEPage) loaded).content.elementsURI) {
                        if (engine.cache.findElement(uri) == null && !toLoad.contains(uri)) {
                            toLoad.add(uri);
                        }
                    }
                }
                load(engine, toLoad, response, 1);
            }
        } catch (InterruptedException e) {
            return;
        }
        response.addPages(engine.cache.findPages(uris), true);
        response.addElements(engine.cache.findElementsOfPages(response.pages));
        FEPage loaded = FEComposer.assemblePage(response);
        // The chat page's request also takes what the chat client receives: texts (0) and typing (1).
        if (loaded != null && loaded.header.URI.equalsIgnoreCase("chatbot@chat")) {
            engine.chatClient.setListener(new ChatMessageHandler(engine, response, request, 0));
            engine.chatClient.setTypingListener(new ChatMessageHandler(engine, response, request, 1));
        }
        request.callback.onPageLoaded(loaded);
    }

    private static void load(FrontEngine engine, ArrayList uris, FECacheResponse response, int kind) throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(uris.size());
        for (Object uri : uris) {
            ExecutorManager.execute(new GatewayLoadTask(engine, (String) uri, response, latch, kind));
        }
        latch.await(WAIT_SECONDS, TimeUnit.SECONDS);
    }
}
