/*
 * Keeps an in-memory cache of pages, elements and navigations, looked up by case-insensitive URI
 * and fed from map JSON responses. cacheMap and cacheMapResponse parse a response, apply its erase
 * lists, then upsert each item through the put methods. getUrisToLoad checks expiry against the
 * current time in seconds and reports which page or element URIs still need fetching. The three
 * lists have no initializer here and must be assigned before any instance method runs. saveAuth is
 * static and writes auth values to FrontEngine's shared preferences rather than to these lists.
 */
package com.quavelia.frontengine.core.cache;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.quavelia.frontengine.core.auth.FEAuth;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.gateway.FEGateway;
import com.quavelia.frontengine.core.main.FrontEngine;
import com.quavelia.frontengine.core.navigation.FENavigation;
import com.quavelia.frontengine.core.page.FEPage;
import com.quavelia.frontengine.core.page.FEPageSubmit;
import com.quavelia.frontengine.core.util.json.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FECache {

    /**
     * Static, so it is shared by every instance; each successful parse in cacheMap or
     * cacheMapResponse overwrites it.
     */
    public static String mapVersion;

    public ArrayList<FEElement> elements;
    public ArrayList<FENavigation> navigations;
    public ArrayList<FEPage> pages;

    /**
     * Stores each non-empty auth value under its preference key and skips the rest, so an empty
     * new value keeps the stored one; a null auth does nothing.
     */
    public static void saveAuth(FEAuth auth) {
        if (auth != null) {
            if (!TextUtils.isEmpty(auth.baseUri)) {
                FrontEngine.instance.preferences.putString("baseUrl", auth.baseUri);
            }
            if (!TextUtils.isEmpty(auth.token)) {
                FrontEngine.instance.preferences.putString("token", auth.token);
            }
            if (auth.newSessionSubmit != null) {
                String json = JsonParser.toJson(auth.newSessionSubmit);
                FrontEngine.instance.preferences.putString("newSessionSubmit", json);

                // The endpoint comes from the submit's nextPageURI parameter passed to
                // FEGateway.resolveUrl with an empty second argument, and is saved next to the
                // serialized submit.
                String dashboardUri = auth.newSessionSubmit.getParamValue("nextPageURI");
                String endpoint = FEGateway.resolveUrl(dashboardUri, "");
                FrontEngine.instance.preferences.putString("endpoint", endpoint);
            }
        }
    }

    /**
     * Linear, case-insensitive scan that returns the first match or null; it assumes every stored
     * element has a non-null header URI, which putElement enforces.
     */
    public final FEElement findElement(String uri) {
        for (FEElement element : elements) {
            if (element.header.URI.equalsIgnoreCase(uri)) {
                return element;
            }
        }
        return null;
    }

    //region Cache Store
    public final void putElement(FEElement element) {
        // An item without a URI could never be found again, so it is dropped silently.
        if (element == null || element.header == null || element.header.URI == null) {
            return;
        }
        for (FEElement el : elements) {
            if (el.header.URI.equalsIgnoreCase(element.header.URI)) {
                elements.remove(el);
                // Breaking right after remove is required, because continuing a for-each over a
                // list that was just modified throws ConcurrentModificationException.
                break;
            }
        }
        // The replacement is appended, so an updated element moves to the end; since each put
        // leaves one entry per URI, removing the first match is enough.
        elements.add(element);
    }

    /**
     * Same upsert by case-insensitive URI as putElement; putPage below follows it too.
     */
    public final void putNavigation(FENavigation navigation) {
        if (navigation == null || navigation.header == null || navigation.header.URI == null) {
            return;
        }
        for (FENavigation nav : navigations) {
            if (nav.header.URI.equalsIgnoreCase(navigation.header.URI)) {
                navigations.remove(nav);
                break;
            }
        }
        navigations.add(navigation);
    }

    public final void putPage(FEPage page) {
        if (page == null || page.header == null || page.header.URI == null) {
            return;
        }
        for (FEPage pg : pages) {
            if (pg.header.URI.equalsIgnoreCase(page.header.URI)) {
                pages.remove(pg);
                break;
            }
        }
        pages.add(page);
    }

    /**
     * Parses the eraseURIs parameter as a JSON string array and drops pages by each prefix,
     * leaving elements cached. Returns true whenever the array is non-empty, even if no page
     * matched: an array with one prefix gives true, an empty array gives false.
     */
    public final boolean eraseSubmitUris(FESubmit submit) {
        if (submit == null) {
            return false;
        }
        String eraseUriParam = submit.getParamValue("eraseURIs");
        if (!TextUtils.isEmpty(eraseUriParam)) {
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            ArrayList<String> eraseUris = (ArrayList<String>) JsonParser.fromJsonType(eraseUriParam,
                    type);
            boolean changed = eraseUris.size() > 0;
            for (String uri : eraseUris) {
                removePagesByUriPrefix(uri);
            }
            return changed;
        }

        return false;
    }

    //endregion

    //region Cache Retrieve

    // Returns the page URI if the page is missing or expired, otherwise the URIs of its missing or expired elements.
    public final ArrayList<String> getUrisToLoad(String pageUri) {
        ArrayList<String> uris = new ArrayList<>();

        // Expiry values are compared as epoch seconds: a cache value of 100 with now at 150 counts
        // as expired.
        long nowTime = System.currentTimeMillis() / 1000;

        FEPage page = findPage(pageUri);

        // An expired page is evicted at once and then treated as missing, so only its own URI is
        // returned and its elements are not checked.
        if (page != null && page.header.cache.type.equalsIgnoreCase("validUntil") && page.header.cache.value < nowTime) {
            pages.remove(page);
            page = null;
        }

        if (page != null) {
            for (String elementUri : page.content.elementsURI) {
                FEElement element = findElement(elementUri);
                if (element != null) {
                    // Expired elements are reported but stay cached until a later put replaces
                    // them.
                    if (element.header.cache.type.equalsIgnoreCase("validUntil") && element.header.cache.value < nowTime) {
                        uris.add(element.header.URI);
                    }
                } else {
                    uris.add(elementUri);
                }
            }
        } else {
            uris.add(pageUri);
        }

        // An empty result means the page and all its elements are cached and fresh.
        return uris;
    }

    public final FEPage findPage(String uri) {
        for (FEPage page : pages) {
            if (page.header.URI.equalsIgnoreCase(uri)) {
                return page;
            }
        }
        return null;
    }

    /**
     * Keeps the input order and skips URIs with no cached element; the raw list holds FEElement
     * items.
     */
    public final ArrayList findElements(ArrayList<String> uris) {
        ArrayList list = new ArrayList<>();
        for (String uri : uris) {
            FEElement element = findElement(uri);
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }

    /**
     * Page counterpart of findElements, with the same order and skipping rules.
     */
    public final ArrayList findPages(List<String> uris) {
        ArrayList list = new ArrayList<>();
        for (String uri : uris) {
            FEPage page = findPage(uri);
            if (page != null) {
                list.add(page);
            }
        }
        return list;
    }

    //endregion

    //region Cache Map

    public final FEMapResponse cacheMap(String json) {
        // Exceptions are swallowed: null comes back if parsing fails, while a later failure
        // returns the parsed response with the cache only partly updated.
        FEMapResponse feMapResponse = null;
        try {
            feMapResponse = (FEMapResponse) JsonParser.fromJson(FEMapResponse.class, json);

            mapVersion = feMapResponse.mapVersion;

            int eraseCount = 0;

            if (feMapResponse.FEPages != null) {
                for (FEPage page : feMapResponse.FEPages) {
                    // Erase lists are applied before any page is put, so pages arriving in this
                    // same response are not removed by them.
                    FEPageSubmit eraseSubmit = page.findSubmit("eraseURIs");
                    if (eraseSubmit != null) {
                        Type type = new TypeToken<ArrayList<String>>() {
                        }.getType();
                        // The submit value holds a JSON array of URI prefixes.
                        ArrayList<String> eraseUris = (ArrayList<String>) JsonParser.fromJsonType(eraseSubmit.value, type);
                        eraseCount = eraseUris.size();
                        for (String uri : eraseUris) {
                            removePagesByUriPrefix(uri);
                        }
                    }
                }
            }

            // Each item then replaces any cached one with the same URI.
            if (feMapResponse.FENavigations != null) {
                for (FENavigation nav : feMapResponse.FENavigations) {
                    putNavigation(nav);
                }
            }
            if (feMapResponse.FEPages != null) {
                for (FEPage page : feMapResponse.FEPages) {
                    putPage(page);
                }
            }
            if (feMapResponse.FEElements != null) {
                for (FEElement element : feMapResponse.FEElements) {
                    putElement(element);
                }
            }
        } catch (Exception ignored) {
        }

        return feMapResponse;
    }

    //endregion

    //region Cache Map Response

    public final FEMapResponse cacheMapResponse(String json) {
        // Applies the same steps as cacheMap, including swallowing exceptions and returning a
        // partly applied response.
        FEMapResponse feMapResponse = null;
        try {
            feMapResponse = (FEMapResponse) JsonParser.fromJson(FEMapResponse.class, json);

            mapVersion = feMapResponse.mapVersion;

            int eraseCount = 0;

            if (feMapResponse.FEPages != null) {
                for (FEPage page : feMapResponse.FEPages) {
                    FEPageSubmit eraseSubmit = page.findSubmit("eraseURIs");
                    if (eraseSubmit != null) {
                        Type type = new TypeToken<ArrayList<String>>() {
                        }.getType();
                        ArrayList<String> eraseUris = (ArrayList<String>) JsonParser.fromJsonType(eraseSubmit.value, type);
                        eraseCount = eraseUris.size();
                        for (String uri : eraseUris) {
                            removePagesByUriPrefix(uri);
                        }
                    }
                }
            }

            if (feMapResponse.FENavigations != null) {
                for (FENavigation nav : feMapResponse.FENavigations) {
                    putNavigation(nav);
                }
            }
            if (feMapResponse.FEPages != null) {
                for (FEPage page : feMapResponse.FEPages) {
                    putPage(page);
                }
            }
            if (feMapResponse.FEElements != null) {
                for (FEElement element : feMapResponse.FEElements) {
                    putElement(element);
                }
            }

        } catch (Exception ignored) {
        }

        return feMapResponse;
    }

    // Drops every cached page that references an element URI starting with the given prefix.
    public final void removePagesByUriPrefix(String uriPrefix) {
        // Pages are collected first and removed afterwards, since removing inside the loop over
        // pages would break the iteration.
        ArrayList<FEPage> pagesToDelete = new ArrayList<>();
        for (FEPage page : pages) {
            boolean shouldRemove = false;
            for (String elementUri : page.content.elementsURI) {
                // Prefix matching is case-sensitive, unlike the URI lookups: prefix /acc matches
                // /accounts/1 but not /Acc/1.
                if (elementUri.startsWith(uriPrefix)) {
                    shouldRemove = true;
                    break;
                }
            }

            if (shouldRemove) {
                pagesToDelete.add(page);
            }
        }

        for (FEPage page : pagesToDelete) {
            pages.remove(page);
        }

    }

    /**
     * The parameter shadows the pages field; results follow page order, then each page's element
     * order, and an element shared by two pages appears twice.
     */
    public final ArrayList<FEElement> findElementsOfPages(ArrayList<FEPage> pages) {
        ArrayList<FEElement> list = new ArrayList<>();
        for (FEPage page : pages) {
            for (String uri : page.content.elementsURI) {
                FEElement element = findElement(uri);
                if (element != null) {
                    list.add(element);
                }
            }
        }
        return list;
    }

    //endregion

}
