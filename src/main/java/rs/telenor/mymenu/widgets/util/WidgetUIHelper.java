/*
 * Static drawing helpers for widget canvases: dp conversion, text placement, text shortening,
 * paint styling and proportional positions. The three draw methods share one lazily created static
 * Rect that each call overwrites with its own measurement.
 */
package rs.telenor.mymenu.widgets.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public class WidgetUIHelper
{
	public static Rect textBounds;

	public static float dpToPx(float dp, Context context)
	{
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		// Scales by densityDpi / 160: 10 dp at 480 dpi gives 10 × 3 = 30 px.
		return dp * ((float)displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT );
	}
	
	public static void drawTextVerticallyCentered(Canvas canvas, Paint paint, String text, float x, float y)
	{
		if (textBounds == null)
			textBounds = new Rect();
		
		paint.getTextBounds(text, 0, text.length(), textBounds);
		// The bounds' center Y is negative for text above the baseline, so subtracting it moves
		// the baseline down until the glyphs' middle sits at y.
		canvas.drawText(text, x, y - textBounds.exactCenterY(), paint);
	}
	
	public static void drawTextFitWidth(Canvas canvas, Paint paint, String text, float x, float y, float fitWidth)
	{
		if (textBounds == null)
			textBounds = new Rect();
		
		paint.getTextBounds(text, 0, text.length(), textBounds);
		
		// Drops one trailing character at a time until the width fits; an empty string ends the
		// loop even when fitWidth is negative.
		while(textBounds.width() > fitWidth && text.length() > 0)
		{
			text = text.substring(0, text.length() - 1);
			paint.getTextBounds(text, 0, text.length(), textBounds);
		}
		
		// x is treated as the right edge, so the text ends at x.
		canvas.drawText(text, x - textBounds.width(), y - textBounds.exactCenterY(), paint);
	}

	public static void drawCenteredText(Canvas canvas, Paint paint, String text, float x, float y)
	{
		if (textBounds == null)
			textBounds = new Rect();
		
		paint.getTextBounds(text, 0, text.length(), textBounds);
		// Centres the text on both axes around the point (x, y).
		canvas.drawText(text, x - textBounds.exactCenterX(), y - textBounds.exactCenterY(), paint);
	}
	
	public static String truncateText(String text)
	{
		// Keeps 13 characters and appends "...": a 20-character string becomes 16 characters,
		// while 13 or fewer come back unchanged.
		if (text.length() > 13)
		{
			text = text.substring(0, 13) + "...";
		}

		return text;
	}

	public static void applyTextStyle(Context context, Paint paint, String font, int color, float fontSize)
	{
		paint.setTypeface(WidgetFontHelper.getTypeface(font));
		// color is a resource ID resolved through the context's resources; font is a
		// WidgetFontHelper code.
		paint.setColor(context.getResources().getColor(color));
		paint.setTextSize(fontSize);
	}

	/**
	 * A position measured back from an edge by a share of a reference size: edge minus
	 * size * parts / grid, e.g. backFromEdge(height, 62, 115, height) lies 62/115 of the height above
	 * the bottom.
	 */
	public static float backFromEdge(float size, float parts, float grid, float edge)
	{
		return edge - size * parts / grid;
	}
}
