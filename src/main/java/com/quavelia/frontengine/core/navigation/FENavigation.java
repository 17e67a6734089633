/*
 * Navigation model with a header and raw JSON content.
 */
package com.quavelia.frontengine.core.navigation;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.common.FEHeader;
import com.quavelia.frontengine.core.util.json.JsonParser;

public class FENavigation {
    @SerializedName("header")
    public FEHeader header;
    @SerializedName("content")
    public JsonElement content;

    /**
     * Both objects are serialized to JSON and the text is compared ignoring case, so values that
     * differ only in letter case count as equal.
     */
    @Override
    public final boolean equals(Object object) {
        String currentObject = JsonParser.toJson(this);
        String passedObject = JsonParser.toJson(object);
        return currentObject.equalsIgnoreCase(passedObject);
    }
}
