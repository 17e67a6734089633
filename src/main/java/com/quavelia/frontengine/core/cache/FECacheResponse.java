/*
 * Collects pages and elements for a cache reply, keeping each item once by equals and moving a
 * re-added item to its new position.
 */
package com.quavelia.frontengine.core.cache;

import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.page.FEPage;

import java.util.ArrayList;

public class FECacheResponse {

    public final ArrayList<FEPage> pages = new ArrayList<>();
    public final ArrayList<FEElement> elements = new ArrayList<>();

    /**
     * With atFirst each page is inserted at index 0 in turn, so input [A, B] ends up as B, A ahead
     * of earlier pages; otherwise pages append in order. A null list or null entries are ignored.
     */
    public final void addPages(ArrayList<FEPage> pages, boolean atFirst) {
        if (pages != null) {
            for (FEPage page : pages) {
                if (page == null) {
                    continue;
                }

                if (this.pages.contains(page)) {
                    this.pages.remove(page);
                }

                if (atFirst) {
                    this.pages.add(0, page);
                } else {
                    this.pages.add(page);
                }
            }
        }
    }

    /**
     * Always appends, so a re-added element moves to the end.
     */
    public final void addElements(ArrayList<FEElement> elements) {
        if (elements != null) {
            for (FEElement element : elements) {
                if (element == null) {
                    continue;
                }

                if (this.elements.contains(element)) {
                    this.elements.remove(element);
                }

                this.elements.add(element);
            }
        }
    }

}
