/*
 * Converts an HTML string into a styled SpannableStringBuilder using the TagSoup parser, which
 * tolerates malformed markup. Each call creates a parser with the shared HTMLSchema. The converter
 * becomes the parser's content handler and builds spans as parse events arrive. The finished text
 * then has its paragraph spans adjusted. Checked parser exceptions are rethrown as unchecked ones.
 */
package com.quavelia.frontengine.core.util.common.htmlhelper;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ParagraphStyle;
import android.text.style.URLSpan;
import android.view.View;

import java.io.IOException;
import java.io.StringReader;

import org.ccil.cowan.tagsoup.HTMLSchema;
import org.ccil.cowan.tagsoup.Parser;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

public class HtmlHelper {

    public static SpannableStringBuilder fromHtml(Context context, String html) {
        if (html == null) return null;

        Parser parser = new Parser();
        try {
            // The schema is shared across calls; only the parser is new each time.
            parser.setProperty(Parser.schemaProperty, HtmlParser.schema);
        } catch (SAXNotRecognizedException e) {
            throw new RuntimeException(e);
        } catch (SAXNotSupportedException e) {
            throw new RuntimeException(e);
        }
        HtmlToSpannedConverter converter =
                new HtmlToSpannedConverter(context, parser);
        // The converter both holds the parser and handles its events, so parsing feeds straight
        // into its builder.
        Parser reader = converter.parser;
        reader.setContentHandler(converter);

        try {
            reader.parse(new InputSource(new StringReader(html)));
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (SAXException e) {
            throw new RuntimeException(e);
        }

        SpannableStringBuilder spanned = converter.spannableStringBuilder;
        // Fix flags and range for paragraph-type markup.
        var obj = spanned.getSpans(0, spanned.length(), ParagraphStyle.class);
        for (var span : obj) {
            var start = spanned.getSpanStart(span);
            var end = spanned.getSpanEnd(span);
            // If the last line of the range is blank, back off by one.
            if (end - 2 >= 0) {
                if (spanned.charAt(end - 1) == '\n' &&
                        spanned.charAt(end - 2) == '\n') {
                    end--;
                }
            }
            // A span that now covers nothing is removed; the rest are set again with the paragraph
            // flag over the possibly shortened range.
            if (end == start) {
                spanned.removeSpan(span);
            } else {
                spanned.setSpan(span, start, end, Spannable.SPAN_PARAGRAPH);
            }
        }
        return spanned;
    }

    /**
     * Empty marker interfaces with no methods.
     */
    public static interface ImageGetter {
    }

    public static interface TagHandler {
    }

    public interface SpanCallback {
    }

    /**
     * Link span that behaves like URLSpan, but a click on a URL that no activity can open is
     * ignored instead of throwing.
     */
    @SuppressLint("ParcelCreator")
    public static class DefensiveURLSpan extends URLSpan {
        public DefensiveURLSpan(String url) {
            super(url);
        }

        @Override
        public final void onClick(View widget) {
            try {
                super.onClick(widget);
            } catch (ActivityNotFoundException e) {
                // No activity can open the link; ignore the click.
            }
        }
    }

    public static class HtmlParser {
        /**
         * A single schema instance shared by every call to fromHtml.
         */
        public static final HTMLSchema schema = new HTMLSchema();
    }


}
