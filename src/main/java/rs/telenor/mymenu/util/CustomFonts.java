/*
 * Loads three condensed font assets into static fields and returns them by a one-letter code.
 */
package rs.telenor.mymenu.util;

import android.content.Context;
import android.graphics.Typeface;

public class CustomFonts {
    private static Typeface regular, bold, light;

    /**
     * Must run before getByName, which returns null until then. Each call reloads all three fonts
     * from the assets.
     */
    public static void initialize(Context context) {

        bold = Typeface.createFromAsset(context.getAssets(), "fonts/RobotoCondensed-Bold.ttf");
        light = Typeface.createFromAsset(context.getAssets(), "fonts/RobotoCondensed-Light.ttf");
        regular = Typeface.createFromAsset(context.getAssets(), "fonts/RobotoCondensed-Regular.ttf");
    }

    /**
     * The comparison ignores case: "B" gives bold and "l" gives light. Any other value, including
     * "r", gives regular. name must not be null.
     */
    public static Typeface getByName(String name) {
        if(name.equalsIgnoreCase("b")) {
            return bold;
        } else if(name.equalsIgnoreCase("l")) {
            return light;
        } else if(name.equalsIgnoreCase("r")) {
            return regular;
        } else {
            return regular;
        }
    }
}
