/*
 * Looks up a Typeface by "<fontName>-<fontWeight>" in a shared static map. If that key is missing
 * it falls back to "default1-black", and it returns null if that key is missing too.
 */
package com.quavelia.frontengine.core.util.common;

import android.graphics.Typeface;

import java.util.HashMap;

public class FontsHelper {
    /**
     * Must be filled before getTypeface runs, since lookups call get on it directly.
     */
    public static HashMap typefaces;

    public static Typeface getTypeface(String fontName, String fontWeight) {
        Typeface typeface = (Typeface) typefaces.get(fontName + "-" + fontWeight);
        // default1 font
        if (typeface == null)
            typeface = (Typeface) typefaces.get("default1" + "-black");
        return typeface;
    }
}
