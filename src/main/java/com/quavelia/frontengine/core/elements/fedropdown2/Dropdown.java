/*
 * Gson model of the dropdown field's look and entries; the controller turns these into the
 * outlined input box, its popup and the adapter's list.
 */
package com.quavelia.frontengine.core.elements.fedropdown2;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEKeyValue;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

import java.util.ArrayList;

/** @noinspection FieldCanBeLocal*/
class Dropdown {

    /**
     * Each entry's value is shown and matched against typed text. Its key is what gets submitted,
     * and what a stored selection is matched against.
     */
    @SerializedName("values")
    public ArrayList<FEKeyValue> values;

    @SerializedName("textInfo")
    public FETextInfo textInfo;

    @SerializedName("borderColor")
    public FEColor borderColor;

    /**
     * Passed through UIHelper.dpToPx and truncated to int before use as the box stroke width.
     */
    @SerializedName("borderSize")
    public int borderSize;

    @SerializedName("borderRadius")
    public int borderRadius;

    @SerializedName("firstItemClear")
    public boolean firstItemClear;

    @SerializedName("iconTintColor")
    public FEColor iconTintColor;

    @SerializedName("innerBackColor")
    public FEColor innerBackColor;

}
