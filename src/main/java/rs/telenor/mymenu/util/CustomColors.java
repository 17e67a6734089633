/*
 * Maps a color name, compared ignoring case, to a color resource value. Both "yellow" and "yelow"
 * give yellow, and any unknown name gives white.
 */
package rs.telenor.mymenu.util;

import android.content.Context;

import rs.telenor.mymenu.R;

public class CustomColors {


    /**
     * color must not be null, because the first comparison calls equalsIgnoreCase on it. For
     * example, "Green" returns R.color.green and "grey" falls through to R.color.white.
     */
    public static int getColorFromName(Context context, String color) {
        if(color.equalsIgnoreCase("red")) {
            return context.getResources().getColor(R.color.red);
        } else if(color.equalsIgnoreCase("orange")) {
            return context.getResources().getColor(R.color.orange);
        } else if(color.equalsIgnoreCase("green")) {
            return context.getResources().getColor(R.color.green);
        } else if(color.equalsIgnoreCase("purple")) {
            return context.getResources().getColor(R.color.purple);
        } else if(color.equalsIgnoreCase("blue")) {
            return context.getResources().getColor(R.color.blue);
        } else if(color.equalsIgnoreCase("cyan")) {
            return context.getResources().getColor(R.color.cyan);
        } else if(color.equalsIgnoreCase("yellow") || color.equalsIgnoreCase("yelow")) {
            return context.getResources().getColor(R.color.yellow);
        } else {
            return context.getResources().getColor(R.color.white);
        }
    }
}
