/*
 * Static helpers used across the UI. They parse numbers with a 0 fallback, draw canvas text
 * centred on a point and trimmed to a width, and round chart step sizes. They also read resources,
 * hide the keyboard, send share intents, convert HTML into spans with a custom bold typeface and
 * strikethrough, and debounce clicks. Two static fields are shared by all callers: textBounds is
 * reused by every draw method, and lastClickTime holds the last accepted click.
 */
package rs.telenor.mymenu.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.IBinder;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.text.HtmlCompat;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;

public class Util {

    /**
     * Created on first use and reused by every draw call, so each call overwrites the previous
     * bounds.
     */
    private static Rect textBounds;

    private static long lastClickTime = 0;

    public static boolean isEmpty(String text){
        if(text==null){
            return true;
        }
        if(text.length()==0){
            return true;
        }
        return false;
    }

    public static String upperCase(String text){
        return text.toUpperCase();
    }

    /**
     * Null or non-numeric text returns 0, which callers cannot tell apart from a real "0"; the
     * exception goes to Logger.e, which does nothing.
     */
    public static int stringToInt(String text){
        int number = 0;
        try {
            number = Integer.parseInt(text);
        } catch (Exception e){
            Logger.e(e);
        }

        return number;
    }

    public static double stringToDouble(String text){
        double number = 0;
        try {
            number = Double.parseDouble(text);
        } catch (Exception e){
            Logger.e(e);
        }

        return number;
    }

    public static void drawTextCentred(Canvas canvas, Paint paint, String text, float cx, float cy) {
        if(textBounds == null) {
            textBounds = new Rect();
        }
        paint.getTextBounds(text, 0, text.length(), textBounds);
        // exactCenterX/Y are offsets of the glyph box centre from the drawing origin. With bounds
        // top -20 and bottom 0, exactCenterY is -10, so the baseline lands at cy+10 and the text's
        // middle sits on cy.
        canvas.drawText(text, cx - textBounds.exactCenterX(), cy - textBounds.exactCenterY(), paint);
    }

    public static void drawTextCentredLeft(Canvas canvas, Paint paint, String text, float cx, float cy) {
        if(textBounds == null) {
            textBounds = new Rect();
        }
        paint.getTextBounds(text, 0, text.length(), textBounds);
        canvas.drawText(text, cx, cy - textBounds.exactCenterY(), paint);
    }

    public static void drawTextCentredLeft(Canvas canvas, Paint paint, String text, float cx, float cy, float maxWidth) {
        if(textBounds == null) {
            textBounds = new Rect();
        }

        paint.getTextBounds(text, 0, text.length(), textBounds);
        // Drops one character at a time from the end until the text fits or is empty; no ellipsis
        // is added.
        while(textBounds.width() > maxWidth && text.length() > 0){
            text = text.substring(0, text.length()-1);
            paint.getTextBounds(text, 0, text.length(), textBounds);
        }
        canvas.drawText(text, cx, cy - textBounds.exactCenterY(), paint);
    }

    public static void drawTextCentredRight(Canvas canvas, Paint paint, String text, float cx, float cy, float maxWidth) {
        if(textBounds == null) {
            textBounds = new Rect();
        }

        paint.getTextBounds(text, 0, text.length(), textBounds);

        while(textBounds.width() > maxWidth && text.length() > 0){
            text = text.substring(0, text.length()-1);
            paint.getTextBounds(text, 0, text.length(), textBounds);
        }
        // Subtracting the measured width puts the text's right edge at cx.
        canvas.drawText(text, cx -textBounds.width(), cy - textBounds.exactCenterY(), paint);
    }

    /**
     * Rounds the per-part value up to one significant digit. For 730 and 5 parts: 146, log10 is
     * about 2.16, minus 1 and ceil gives 2, so the multiplier is 100 and ceil(1.46)*100 = 200. A
     * number of 0 gives NaN, which the int cast turns into 0.
     */
    public static int getPlotPart(double number, int number_of_parts) {
        double number_with_mult = number/(double)number_of_parts;

        double power = Math.ceil(Math.log10(number_with_mult)-1);

        double multiplier=Math.pow(10,power);

        double value=Math.ceil(number_with_mult/multiplier)*multiplier;

        return (int)value;
    }

    public static ColorStateList getColorsFromSelector(Context con, int selectorId) {
        try {
            XmlResourceParser parser = con.getResources().getXml(selectorId);
            ColorStateList colorStateList = ColorStateList.createFromXml(con.getResources(),parser);
            return colorStateList;
        } catch (Exception e) {
            Logger.e(e);
            return null;
        }
    }

    public static void hideKeyboard(Context context){
        try
        {
            // Any context that is not a MainActivity, or having no focused view, throws here and
            // is swallowed by the catch.
            IBinder windowToken = ((MainActivity)context).getCurrentFocus().getWindowToken();
            if (windowToken != null)
            {
                InputMethodManager imversion = (InputMethodManager)
                        context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imversion.hideSoftInputFromWindow(windowToken, 0);
            }
        }
        catch (Exception el)
        {
            Logger.e(el);
        }
    }

    public static void share(Context context, String title, String message) {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The subject is always the app name; title only labels the chooser dialog.
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
        context.startActivity(Intent.createChooser(shareIntent, title));
    }

    public static float getTextSize(Context context, String size){
        float descriptionFont = context.getResources().getDimension(R.dimen.description_font);
        // equivalent to px value

        if(size!=null){
            // Matching ignores case; null or any unknown size keeps the small (description) size.
            if(size.equalsIgnoreCase("small")){
                descriptionFont = context.getResources().getDimension(R.dimen.description_font);
            } else if(size.equalsIgnoreCase("medium")){
                descriptionFont = context.getResources().getDimension(R.dimen.subtitle_font);
            } else if(size.equalsIgnoreCase("large")){
                descriptionFont = context.getResources().getDimension(R.dimen.title_font);
            }
        }
        return descriptionFont;
    }

    public static int getTextAligment(String aligment){
        int align = Gravity.LEFT;
        // Matching ignores case; null, "left" or any unknown value gives Gravity.LEFT.
        if(aligment!=null && !aligment.equalsIgnoreCase("left")){
            if(aligment.equalsIgnoreCase("center")){
                align = Gravity.CENTER;
            } else if(aligment.equalsIgnoreCase("right")){
                align = Gravity.RIGHT;
            }
        }
        return align;
    }

    public static String elipsize(String input, int characters) {
        // The result can be three characters longer than the limit: "abcdef" with 4 gives
        // "abcd...".
        return input.length() > characters ? input.substring(0, characters) + "..." : input;
    }

    public static Spanned getHtmlSpannedText(String text) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= 24) {
            result = Html.fromHtml(text, 63);
        } else {
            // older versions don't parse <s>, so it is mapped to <tt> and turned into a strikethrough later
            text = text.replace("<s>","<tt>");
            text = text.replace("</s>","</tt>");
            result = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT);
        }
        return result;
    }

    /**
     * The builder starts from plain text, so all HTML styling is dropped except the spans copied
     * below.
     */
    public static SpannableStringBuilder getSpannedString(String input) {
        Spanned sp = getHtmlSpannedText(input);

        StyleSpan[] spans = sp.getSpans(0, input.length(), StyleSpan.class);

        // Every StyleSpan, bold or italic alike, is copied as a CustomTypefaceSpan using the
        // typeface CustomFonts returns for "b".
        Typeface bold = CustomFonts.getByName("b");

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(sp.toString());
        for (StyleSpan span : spans) {
            CustomTypefaceSpan strikethroughSpan = new CustomTypefaceSpan(bold);
            stringBuilder.setSpan(
                    strikethroughSpan,
                    sp.getSpanStart(span),
                    sp.getSpanEnd(span),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // From API 24 real strikethrough spans are copied. Below that, the TypefaceSpans produced
        // from the <tt> tags written in getHtmlSpannedText become strikethrough.
        if (Build.VERSION.SDK_INT >= 24) {
            StrikethroughSpan[] spans2 = sp.getSpans(0, input.length(), StrikethroughSpan.class);
            for (StrikethroughSpan span : spans2) {
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                stringBuilder.setSpan(
                        strikethroughSpan,
                        sp.getSpanStart(span),
                        sp.getSpanEnd(span),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            TypefaceSpan[] spans2 = sp.getSpans(0, input.length(), TypefaceSpan.class);
            for (TypefaceSpan span : spans2) {
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                stringBuilder.setSpan(
                        strikethroughSpan,
                        sp.getSpanStart(span),
                        sp.getSpanEnd(span),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return stringBuilder;
    }

    /**
     * Returns true (treat as duplicate) within 300 ms of the last accepted click. Rejected clicks
     * do not move the timestamp: taps at 0, 200 and 400 ms give accept, reject, accept.
     */
    public static boolean lastClick(View view) {
        long currentClickTime=System.currentTimeMillis();
        long elapsedTime=currentClickTime-lastClickTime;
        Logger.i("KLIKETE " + lastClickTime + " | " + currentClickTime);
        if(elapsedTime>300){
            lastClickTime=currentClickTime;
            return false;
        } else {
            return true;
        }
    }
}
