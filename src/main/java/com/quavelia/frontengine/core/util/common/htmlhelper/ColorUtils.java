/*
 * Holds a static, package-visible table from lowercase color names to ARGB integers, filled once
 * when the class loads. Keys are case-sensitive, so lookups must use lowercase names. Some values
 * have two names, such as gray and grey, or cyan and aqua.
 */
package com.quavelia.frontengine.core.util.common.htmlhelper;

import android.graphics.Color;

import java.util.HashMap;

class ColorUtils {
    public static final HashMap<String, Integer> colorMap = new HashMap<String, Integer>();
    static {
        // Each putColorPair call adds two keys: black with darkgray here, and gray with lightgray
        // below.
        ColorMapHelper.putColorPair(Color.BLACK, colorMap, "black", Color.DKGRAY, "darkgray");

        ColorMapHelper.putColorPair(Color.GRAY, colorMap, "gray", Color.LTGRAY, "lightgray");
        colorMap.put("white", Color.WHITE);
        colorMap.put("red",   Color.RED);
        colorMap.put("green", Color.GREEN);
        colorMap.put("blue", Color.BLUE);
        colorMap.put("yellow", Color.YELLOW);
        colorMap.put("cyan", Color.CYAN);
        colorMap.put("aqua", Color.CYAN);
        colorMap.put("magenta", Color.MAGENTA);
        colorMap.put("fuchsia", Color.MAGENTA);

        colorMap.put("darkgrey", Color.DKGRAY);
        colorMap.put("grey", Color.GRAY);
        colorMap.put("lightgrey", Color.LTGRAY);
        colorMap.put("lime", 0xFF00FF00);
        colorMap.put("maroon", 0xFF800000);
        colorMap.put("navy", 0xFF000080);
        colorMap.put("olive", 0xFF808000);
        colorMap.put("purple", 0xFF800080);
        colorMap.put("silver", 0xFFC0C0C0);
        colorMap.put("teal", 0xFF008080);
    }
}
