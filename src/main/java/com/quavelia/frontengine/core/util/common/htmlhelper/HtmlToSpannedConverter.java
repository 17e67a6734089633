/*
 * Receives SAX events from the tagsoup parser and builds a single SpannableStringBuilder as they
 * arrive. Each start tag pushes a record of its tag, its span (or null) and the current text
 * length onto a stack. The matching end pops it and lays the span over the text written in
 * between. Text events append characters with white space collapsed, and block tags add line
 * breaks through one helper, so spans and line breaks both depend on events arriving in document
 * order.
 */
package com.quavelia.frontengine.core.util.common.htmlhelper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import org.ccil.cowan.tagsoup.Parser;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;

import java.util.ArrayDeque;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the HTML the parser reads into styled text: b/strong, i/em, u, a href, font color, a span's
 * style color, br, p/div as paragraphs and li as bullets.
 */
public class HtmlToSpannedConverter implements ContentHandler {
    /**
     * Finds a color declaration at the start of a style or after a semicolon. For
     * "font-weight:bold; color: #ff0000 " the group is "#ff0000 ", later trimmed.
     * "background-color:red" does not match, because that color is preceded by a hyphen.
     */
    private static final Pattern STYLE_COLOR = Pattern.compile("(?:^|;)\\s*color\\s*:\\s*([^;]+)");

    public final Context context;
    public final Parser parser;
    public final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
    /**
     * The open elements: the span each will get (or null) and where its text starts.
     */
    private final ArrayDeque<Object[]> open = new ArrayDeque<>();

    public HtmlToSpannedConverter(Context context, Parser parser) {
        this.context = context;
        this.parser = parser;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Locale.ROOT keeps the comparisons independent of the device language, where a
        // locale-specific lower-casing could change letters such as I.
        String tag = localName.toLowerCase(Locale.ROOT);
        Object span = null;
        if (tag.equals("br")) {
            spannableStringBuilder.append('\n');
        } else if (tag.equals("p") || tag.equals("div") || tag.equals("ul")) {
            paragraph();
        } else if (tag.equals("li")) {
            paragraph();
            // The break comes first, so the bullet's range begins at the start of a line.
            span = new BulletSpan();
        } else if (tag.equals("b") || tag.equals("strong")) {
            span = new StyleSpan(Typeface.BOLD);
        } else if (tag.equals("i") || tag.equals("em")) {
            span = new StyleSpan(Typeface.ITALIC);
        } else if (tag.equals("u")) {
            span = new UnderlineSpan();
        } else if (tag.equals("a") && attributes.getValue("href") != null) {
            span = new HtmlHelper.DefensiveURLSpan(attributes.getValue("href"));
        } else if (tag.equals("font")) {
            span = colorSpan(attributes.getValue("color"));
        } else if (tag.equals("span") && attributes.getValue("style") != null) {
            Matcher color = STYLE_COLOR.matcher(attributes.getValue("style"));
            // Only the first color declaration is used; a span with a style but no color gets no
            // span.
            span = color.find() ? colorSpan(color.group(1).trim()) : null;
        }
        // Every start tag pushes, even br and tags with no span, so each end event pops the record
        // of its own start. The stored length is where the element's text will begin.
        open.push(new Object[]{tag, span, spannableStringBuilder.length()});
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        // A stray end with nothing open is ignored instead of letting pop throw
        // NoSuchElementException. Records are popped last-in-first-out, and the end tag's name is
        // not compared with the record.
        if (open.isEmpty()) {
            return;
        }
        Object[] element = open.pop();
        int start = (Integer) element[2];
        // No span for an empty element: for "<b></b>" at length 5, start and end are both 5 and
        // nothing is set. Exclusive edges keep text appended later from growing the span.
        if (element[1] != null && start < spannableStringBuilder.length()) {
            spannableStringBuilder.setSpan(element[1], start, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        String tag = (String) element[0];
        // Block ends also break the line, so text after "</p>" starts on a new line; paragraph
        // adds a break only when one is missing.
        if (tag.equals("p") || tag.equals("div") || tag.equals("ul") || tag.equals("li")) {
            paragraph();
        }
    }

    /**
     * Runs of white space read as one space, as in HTML.
     */
    @Override
    public void characters(char[] ch, int start, int length) {
        // Each white space character turns into at most one space: "a \n  b" becomes "a b". White
        // space at the very start, or right after a line break, is dropped.
        for (int i = start; i < start + length; i++) {
            char c = ch[i];
            if (Character.isWhitespace(c)) {
                int last = spannableStringBuilder.length();
                char previous = last == 0 ? '\n' : spannableStringBuilder.charAt(last - 1);
                if (previous != ' ' && previous != '\n') {
                    spannableStringBuilder.append(' ');
                }
            } else {
                spannableStringBuilder.append(c);
            }
        }
    }

    /**
     * Ends the current line unless the text is empty or already ends in one. "<p>Hi</p><p>Yo</p>"
     * gives "Hi\nYo\n" with no blank lines, and a leading "<p>" adds nothing.
     */
    private void paragraph() {
        int length = spannableStringBuilder.length();
        if (length > 0 && spannableStringBuilder.charAt(length - 1) != '\n') {
            spannableStringBuilder.append('\n');
        }
    }

    /**
     * Checks the lower-cased name in ColorUtils.colorMap first, then falls back to
     * Color.parseColor on the raw value. An unknown value makes parseColor throw, and null is
     * returned, so that element stays uncolored.
     */
    private static Object colorSpan(String color) {
        if (color == null) {
            return null;
        }
        Integer named = ColorUtils.colorMap.get(color.toLowerCase(Locale.ROOT));
        try {
            return new ForegroundColorSpan(named != null ? named : Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The remaining SAX callbacks keep no state; white space the parser reports as ignorable,
     * entities and processing instructions add no text.
     */
    @Override
    public void setDocumentLocator(Locator locator) {
    }

    @Override
    public void startDocument() {
    }

    @Override
    public void endDocument() {
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) {
    }

    @Override
    public void endPrefixMapping(String prefix) {
    }

    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) {
    }

    @Override
    public void processingInstruction(String target, String data) {
    }

    @Override
    public void skippedEntity(String name) {
    }
}
