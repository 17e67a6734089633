/*
 * Page content model filled from the JSON keys shown.
 */
package com.quavelia.frontengine.core.page;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;

import java.util.ArrayList;

public class FEPageContent {
    @SerializedName("elementsURI")
    public ArrayList<String> elementsURI;
    /**
     * FEMap.openChat clears this list before sending a page to chat.
     */
    @SerializedName("elements")
    public ArrayList<FEElement> elements;
    @SerializedName("backgroundColor")
    public FEColor backgroundColor;
    /**
     * Kept as raw JSON, with no structure applied.
     */
    @SerializedName("customStyle")
    public JsonElement customStyle;
}
