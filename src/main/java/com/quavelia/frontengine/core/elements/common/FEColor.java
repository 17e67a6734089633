/*
 * Turns a light/dark pair of colour strings into an Android colour int; the static themeMode,
 * shared by every caller, decides which string resolve parses.
 */
package com.quavelia.frontengine.core.elements.common;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

public class FEColor{
    public static int themeMode = 0;
    // 0 : light, 1 : dark

    @SerializedName("light")
    public String light;//For light mode

    @SerializedName("dark")
    public String dark;// For Dark mode

    public FEColor(){}

    public FEColor(String light,String dark){
        this.light = light;
        this.dark = dark;
    }

    public static int resolve(FEColor color){
        int resolveColor;
        try {
            if(color != null){
                // Any themeMode other than 0 picks dark, so with themeMode 2 this parses the dark
                // string while isDarkMode still returns false.
                resolveColor = themeMode==0?Color.parseColor(color.light) : Color.parseColor(color.dark);
            }else{
                resolveColor = Color.parseColor("#dedede");
            }
        }catch (Exception e) {
            // A null or malformed string makes parseColor throw, and the same grey is returned as
            // for a null color.
            resolveColor = Color.parseColor("#dedede");
        }

        return resolveColor;
    }

    public static boolean isDarkMode(){
        return themeMode == 1;
    }
}
