/*
 * Page model holding a header, content and submit entries. findSubmit looks up an entry by key,
 * and equals treats two pages with the same header URI as the same page.
 */
package com.quavelia.frontengine.core.page;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.common.FEHeader;

import java.util.ArrayList;

public class FEPage {
    @SerializedName("submits")
    public ArrayList<FEPageSubmit> submits;
    @SerializedName("header")
    public FEHeader header;
    @SerializedName("content")
    public FEPageContent content;

    /**
     * Returns the first submit whose key matches ignoring case, or null if none matches.
     */
    public final FEPageSubmit findSubmit(String key) {
        for (FEPageSubmit submit : submits) {
            if (submit.key.equalsIgnoreCase(key)) return submit;
        }
        return null;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == null) return false;
        // Only header.URI is compared; content and submits play no part.
        FEPage passedObject = (FEPage) object;
        return passedObject.header.URI.equals(this.header.URI);
    }
}
