/*
 * Adds a color and its darker companion to a name map in one call; an existing entry under either
 * name is replaced.
 */
package com.quavelia.frontengine.core.util.common.htmlhelper;

import java.util.HashMap;

public abstract class ColorMapHelper {
    public static void putColorPair(int color, HashMap<String, Integer> colorMap, String colorName, int darkColor, String darkColorName){
        colorMap.put(colorName, color);
        colorMap.put(darkColorName, darkColor);
    }
}
