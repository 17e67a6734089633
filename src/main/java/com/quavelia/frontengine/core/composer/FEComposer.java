/*
 * Turns parsed cache data into a displayable page and derives request data from that page's
 * submits. assemblePage takes the first parsed page and fills its element list in the order of its
 * elementsURI, using cached elements matched by header URI. Unmatched slots get a placeholder. The
 * other methods read the page's submit list through findSubmit, so assemblePage, which makes sure
 * submits is non-null, normally runs first. The two builders turn a JSON list of FEPostKeyValue
 * mappings into a JsonObject of request fields.
 */
package com.quavelia.frontengine.core.composer;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quavelia.frontengine.core.cache.FECacheResponse;
import com.quavelia.frontengine.core.common.FEHeader;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.fetext.FEText;
import com.quavelia.frontengine.core.page.FEPage;
import com.quavelia.frontengine.core.page.FEPageSubmit;
import com.quavelia.frontengine.core.util.json.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

public class FEComposer {

    /**
     * Only the first page of the response is used; any further pages are ignored.
     */
    public static FEPage assemblePage(FECacheResponse parserResponse) {
        ArrayList<FEPage> pages = parserResponse.pages;
        ArrayList<FEElement> cacheComponents = parserResponse.elements;

        // An absent or empty page list yields null rather than an empty page.
        if (pages == null || pages.size() == 0)
            return null;

        FEPage page = pages.get(0);

        // A missing submit list is replaced by an empty one, so later loops over page.submits and
        // findSubmit calls see a list.
        if (page.submits == null) {
            page.submits = new ArrayList<>();
        }

        // The array has one slot per URI, so the final element list keeps the same length and
        // order as elementsURI.
        FEElement[] elements = new FEElement[page.content.elementsURI.size()];
        for (int i = 0; i < page.content.elementsURI.size(); i++) {
            String cacheURI = page.content.elementsURI.get(i);

            // The scan does not stop at the first hit, so when two cached elements share a URI the
            // later one wins; the match is exact and case-sensitive.
            for (int j = 0; j < cacheComponents.size(); j++) {
                FEElement element = cacheComponents.get(j);
                if (element == null || element.header == null)
                    continue;

                if (cacheURI.compareTo(element.header.URI) == 0) {
                    elements[i] = element;
                }
            }

            // found missing component
            if (elements[i] == null) {
                // Every unmatched URI still gets an element, e.g. URIs [a, b] with only a cached
                // give [cached a, missing-element for b].
                elements[i] = FEText.createMissingElement(page.content.elementsURI.get(i));
            }
        }

        // setup component
        page.content.elements = new ArrayList<>(Arrays.asList(elements));
        return page;
    }

    /**
     * Returns at most one URI: the loop stops after the first submit whose key equals
     * "nextPageURI" ignoring case, and an empty list when none does.
     */
    public static ArrayList getNextPageUris(FEPage page) {
        ArrayList nextPageURIS = new ArrayList();
        for (FEPageSubmit submits : page.submits) {
            if (submits.key.equalsIgnoreCase("nextPageURI")) {
                nextPageURIS.add(page.findSubmit("nextPageURI").value);
                break;
            }
        }
        return nextPageURIS;
    }

    /**
     * postParams is a JSON array of FEParamKey/requestKey pairs; e.g.
     * [{"FEParamKey":"email","requestKey":"user"}] with a submit email=x gives {"user":"x"}. An
     * empty or null string gives an empty object.
     */
    public static JsonObject buildParamsFromJson(FEPage page, String postParams) {
        JsonObject jsonElement = new JsonObject();
        if (!TextUtils.isEmpty(postParams)) {
            Type type = new TypeToken<ArrayList<FEPostKeyValue>>() {
            }.getType();
            ArrayList<FEPostKeyValue> first =
                    (ArrayList<FEPostKeyValue>) JsonParser.fromJsonType(postParams, type);
            for (FEPostKeyValue keyValue: first) {
                // Pairs whose FEParamKey has no matching submit add nothing, and a repeated
                // requestKey keeps the last value written.
                FEPageSubmit submit = page.findSubmit(keyValue.FEParamKey);
                if (submit != null) {
                    try {
                        jsonElement.addProperty(keyValue.requestKey, submit.value);
                    } catch (Exception error) {
                    }
                }
            }
        }

        return jsonElement;
    }

    // Builds request parameters from the page's "postParams" submit
    public static JsonObject buildPostParams(FEPage page) {
        JsonObject jsonElement = new JsonObject();

        // Works like buildParamsFromJson, but the mapping JSON is taken from the value of the
        // page's own "postParams" submit; no such submit yields an empty object.
        FEPageSubmit postParams = page.findSubmit("postParams");
        if (postParams != null) {
            Type postParamsType = new TypeToken<ArrayList<FEPostKeyValue>>() {
            }.getType();
            ArrayList<FEPostKeyValue> postParamsArray =
                    (ArrayList<FEPostKeyValue>) JsonParser.fromJsonType(postParams.value, postParamsType);
            // A mapping value that parses to null leaves the result empty.
            if (postParamsArray != null) {
                for (FEPostKeyValue keyValue: postParamsArray) {
                    FEPageSubmit submit = page.findSubmit(keyValue.FEParamKey);
                    if (submit != null) {
                        try {
                            jsonElement.addProperty(keyValue.requestKey, submit.value);
                        } catch (Exception error) {
                        }
                    }
                }
            }
        }

        return jsonElement;
    }
}
