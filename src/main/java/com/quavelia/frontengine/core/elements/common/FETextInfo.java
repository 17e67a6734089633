/*
 * Gson-mapped text styling; size and maxLines default to 0 and the strings to null when absent,
 * and the colour holds a light and a dark value for FEColor to resolve.
 */
package com.quavelia.frontengine.core.elements.common;

import com.google.gson.annotations.SerializedName;

/**
 *
 * {
 *     "text": "This is a text.",
 *     "size": 12,
 *     "weight": "regular",
 *     "face": "roboto",
 *     "color": {
 *         "light": "#000000",
 *         "dark": "#ffffff"
 *     }
 * },
 */
public class FETextInfo {
    @SerializedName("text")
    public String text;

    @SerializedName("placeholder")
    public String placeholder;

    @SerializedName("keyboardType")
    public String keyboardType;

    @SerializedName("size")
    public int size;

    @SerializedName("weight")
    public String weight;

    @SerializedName("face")
    public String face;

    @SerializedName("align")
    public String align;

    @SerializedName("maxLines")
    public int maxLines;

    @SerializedName("color")
    public FEColor color;
}
