/*
 * Static helpers that configure text views from element data. Alignment strings map to view
 * alignment constants and input-type strings map to keyboard classes. A single call applies text,
 * color, size, alignment, typeface, line limit and ellipsis from a text info object. HTML text
 * goes through HtmlHelper; plain text is set directly.
 */
package com.quavelia.frontengine.core.util.common;

import android.content.Context;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;
import com.quavelia.frontengine.core.util.common.htmlhelper.HtmlHelper;

public class TextViewHelper {

    /**
     * Only left and right are recognized, ignoring case; any other string, including empty, gives
     * center. A null argument throws.
     */
    public static int parseAlignment(String align) {
        int textAlignment = View.TEXT_ALIGNMENT_CENTER;
        if (align.equalsIgnoreCase("left")) {
            textAlignment = View.TEXT_ALIGNMENT_TEXT_START;
        } else if (align.equalsIgnoreCase("right")) {
            textAlignment = View.TEXT_ALIGNMENT_TEXT_END;
        }
        return textAlignment;
    }

    /**
     * True only when the user's font scale exceeds 1, e.g. 1.15 but not 1.0.
     */
    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale > 1;
    }

    /**
     * Null or empty types fall back to plain text. Decimal first reaches the final else and
     * becomes text, then the last check sets it to the phone class.
     */
    public static void applyInputType(EditText textInput, String textInputType) {
        if (TextUtils.isEmpty(textInputType)) {
            textInput.setInputType(InputType.TYPE_CLASS_TEXT);
            return;
        }
        if (textInputType.equalsIgnoreCase("numeric")) {
            textInput.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (textInputType.equalsIgnoreCase("numericPassword")) {
            textInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        } else {
            textInput.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        if (textInputType.equalsIgnoreCase("decimal")) {
            textInput.setInputType(InputType.TYPE_CLASS_PHONE);
        }
    }

    public static void applyTextInfo(TextView textView, FETextInfo textInfo, boolean isHTML) {
        if (isHTML) {
            // Null text under HTML makes fromHtml return null, which clears the view.
            textView.setText(HtmlHelper.fromHtml(textView.getContext(), textInfo.text));
        } else if (textInfo.text != null) {
            textView.setText(textInfo.text);
        }
        textView.setTextColor(FEColor.resolve(textInfo.color));
        // Size is in density-independent pixels rather than scaled pixels, so the user's font
        // scale does not enlarge it.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 1 * textInfo.size);
        textView.setTextAlignment(parseAlignment(textInfo.align));
        textView.setTypeface(FontsHelper.getTypeface(textInfo.face, textInfo.weight));
        // Zero or negative leaves the existing line limit untouched, but the end ellipsis below is
        // set either way.
        if (textInfo.maxLines > 0)
            textView.setMaxLines(textInfo.maxLines);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    public static void setUnderlinedText(boolean cancelled, String text,
                                   TextView textView) {
        // When cancelled is false, the view's text is left as it was.
        if (cancelled) {
            SpannableString content = new SpannableString(text);
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            textView.setText(content);
        }
    }

}
