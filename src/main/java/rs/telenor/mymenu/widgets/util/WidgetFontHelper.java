/*
 * Static typeface cache for widget drawing: loadFonts fills three fields from font assets, and
 * getTypeface maps a one-letter code to one of them.
 */
package rs.telenor.mymenu.widgets.util;

import android.content.Context;
import android.graphics.Typeface;

public class WidgetFontHelper
{
	public static Typeface regularFont;
	public static Typeface lightFont;
	public static Typeface boldFont;
	
	public static void loadFonts(Context context)
	{
		boldFont = Typeface.createFromAsset(context.getAssets(), "fonts/Yettel-Light.ttf");
		lightFont = Typeface.createFromAsset(context.getAssets(), "fonts/Yettel-Light.ttf");
		regularFont = Typeface.createFromAsset(context.getAssets(), "fonts/Yettel-Light.ttf");
	}
	
	/**
	 * Case-insensitive: "b" gives the bold field, "l" the light field, and anything else,
	 * including "r", the regular field. It returns null before loadFonts has run.
	 */
	public static Typeface getTypeface(String font)
	{
		if (font.equalsIgnoreCase("b"))
           	return boldFont;
		else if (font.equalsIgnoreCase("l"))
			return lightFont;
		else if (font.equalsIgnoreCase("r"))
			return regularFont;
		else 
			return regularFont;
	}
}
