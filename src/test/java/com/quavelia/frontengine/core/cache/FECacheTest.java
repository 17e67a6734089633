/*
 * Exercises FECache, FEComposer and FEGateway on JSON built by small helpers: page and element
 * strings with a validUntil cache header, fed through cacheMap into a cache whose lists start
 * empty. The tests check typed parsing, replacement by URI regardless of case, and expiry against
 * the current time in seconds. They also check assembling a page that keeps a slot for a missing
 * element, mapping submits to post parameters, a page dropped by an eraseURIs submit, and URL
 * resolution.
 */
package com.quavelia.frontengine.core.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quavelia.frontengine.core.composer.FEComposer;
import com.quavelia.frontengine.core.elements.fetext.FEText;
import com.quavelia.frontengine.core.gateway.FEGateway;
import com.quavelia.frontengine.core.page.FEPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The engine's rules under every page load: parsing by element type, the cache and its expiry,
 * assembling a page, the post parameters and URI resolution.
 */
@RunWith(RobolectricTestRunner.class)
public class FECacheTest {
    /**
     * Validity in epoch seconds one hour ahead. The tests use 1 as a time that has already passed.
     */
    private static final long FUTURE = System.currentTimeMillis() / 1000 + 3600;

    /**
     * Every page carries the submits a=1 and b=2, plus a postParams submit whose value is a JSON
     * string mapping a to x and the absent key none to y.
     */
    private static String page(String uri, long validUntil, String... elements) {
        return "{\"header\":{\"URI\":\"" + uri + "\",\"cache\":{\"type\":\"validUntil\",\"value\":" + validUntil + "}},"
                + "\"content\":{\"elementsURI\":[\"" + String.join("\",\"", elements) + "\"]},"
                + "\"submits\":[{\"key\":\"a\",\"value\":\"1\"},{\"key\":\"b\",\"value\":\"2\"},"
                + "{\"key\":\"postParams\",\"value\":\"[{\\\"FEParamKey\\\":\\\"a\\\",\\\"requestKey\\\":\\\"x\\\"},{\\\"FEParamKey\\\":\\\"none\\\",\\\"requestKey\\\":\\\"y\\\"}]\"}]}";
    }

    private static String element(String uri, String type, long validUntil) {
        return "{\"header\":{\"URI\":\"" + uri + "\",\"type\":\"" + type + "\",\"cache\":{\"type\":\"validUntil\",\"value\":" + validUntil + "}},\"content\":{}}";
    }

    /**
     * Each test starts from three empty lists.
     */
    private static FECache cache() {
        FECache cache = new FECache();
        cache.pages = new ArrayList<>();
        cache.elements = new ArrayList<>();
        cache.navigations = new ArrayList<>();
        return cache;
    }

    @Test
    public void responseIsParsedByTypeCachedByUriAndAssembledInOrder() {
        FECache cache = cache();
        FEMapResponse response = cache.cacheMap("{\"mapVersion\":\"7\",\"FEPages\":[" + page("p@/p", FUTURE, "b@/b", "gone@/gone", "a@/a")
                + "],\"FEElements\":[" + element("a@/a", "FEText", FUTURE) + "," + element("b@/b", "FEText", FUTURE) + ","
                + element("x@/x", "FEHologram", FUTURE) + "]}");
        assertEquals("7", FECache.mapVersion);
        assertTrue(response.FEElements.get(0) instanceof FEText);
        // The FEHologram element, third in the list, comes back as null at its own index instead
        // of being skipped.
        assertNull(response.FEElements.get(2));
        // an element with the same URI in another case replaces the cached one
        cache.cacheMap("{\"FEElements\":[" + element("A@/A", "FEText", FUTURE) + "]}");
        // Still two elements, because A@/A replaced a@/a instead of being added.
        assertEquals(2, cache.elements.size());
        assertEquals("A@/A", cache.findElement("a@/a").header.URI);
        // Puts the lower-case element back, so the identity check below compares against this
        // entry.
        cache.cacheMap("{\"FEElements\":[" + element("a@/a", "FEText", FUTURE) + "]}");

        FECacheResponse pages = new FECacheResponse();
        // Page lookup also ignores case: P@/P finds p@/p.
        pages.addPages(cache.findPages(Arrays.asList("P@/P")), false);
        pages.addElements(cache.findElementsOfPages(pages.pages));
        FEPage page = FEComposer.assemblePage(pages);
        assertEquals("b@/b", page.content.elements.get(0).header.URI);
        // gone@/gone was never sent, yet it keeps its slot in the page order with type FEText. The
        // a@/a slot holds the very object found in the cache.
        assertEquals("gone@/gone", page.content.elements.get(1).header.URI);
        assertEquals("FEText", page.content.elements.get(1).header.type);
        assertTrue(page.content.elements.get(2) == cache.findElement("a@/a"));

        // postParams maps page submits to request keys; a key no submit has is left out
        assertEquals("{\"x\":\"1\"}", FEComposer.buildPostParams(page).toString());
    }

    @Test
    public void expiredOrMissingEntriesAreLoadedAgainAndEraseDropsPages() {
        FECache cache = cache();
        // With nothing cached, the page's own URI is the only one to load.
        assertEquals(Arrays.asList("p@/p"), cache.getUrisToLoad("p@/p"));
        cache.cacheMap("{\"FEPages\":[" + page("p@/p", FUTURE, "a@/a", "b@/b") + "," + page("old@/old", 1, "a@/a")
                + "],\"FEElements\":[" + element("a@/a", "FEText", 1) + "]}");
        // a: cached but expired; b: never received
        assertEquals(Arrays.asList("a@/a", "b@/b"), cache.getUrisToLoad("p@/p"));
        // an expired page is dropped and asked for as a whole
        assertEquals(Arrays.asList("old@/old"), cache.getUrisToLoad("old@/old"));
        // The expired page was removed from the cache by getUrisToLoad itself.
        assertNull(cache.findPage("old@/old"));

        cache.cacheMap("{\"FEPages\":[{\"header\":{\"URI\":\"e@/e\",\"cache\":{\"type\":\"validUntil\",\"value\":" + FUTURE
                + "}},\"content\":{\"elementsURI\":[]},\"submits\":[{\"key\":\"eraseURIs\",\"value\":\"[\\\"a@\\\"]\"}]}]}");
        // Caching a page whose eraseURIs submit holds a@ drops p@/p (one of its elements is a@/a),
        // while the new page stays.
        assertNull(cache.findPage("p@/p"));
        assertEquals("e@/e", cache.findPage("e@/e").header.URI);
    }

    @Test
    public void namedUrisResolveAgainstTheBaseUrl() {
        assertEquals("http://h/api/x", FEGateway.resolveUrl("x@/api/x", "http://h"));
        assertEquals("https://other/y", FEGateway.resolveUrl("https://other/y", "http://h"));
    }
}
