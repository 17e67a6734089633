/*
 * Gson model of a map response: a version string, auth data, and lists of navigations, pages and
 * elements that FECache.cacheMap reads and stores; each field stays null when absent from the
 * JSON.
 */
package com.quavelia.frontengine.core.cache;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.auth.FEAuth;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.navigation.FENavigation;
import com.quavelia.frontengine.core.page.FEPage;

import java.util.ArrayList;

public class FEMapResponse {

    @SerializedName("mapVersion")
    public String mapVersion;

    @SerializedName("FEAuth")
    public FEAuth FEAuth;
    @SerializedName("FENavigations")
    public ArrayList<FENavigation> FENavigations;
    @SerializedName("FEPages")
    public ArrayList<FEPage> FEPages;
    @SerializedName("FEElements")
    public ArrayList<FEElement> FEElements;

}
