package rs.telenor.mymenu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.util.CustomFonts;

/**
 * TextView whose font comes from the CustomTextView attribute (a CustomFonts name: "b", "l" or
 * "r").
 */
public class CustomTextView extends TextView {

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttr(attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(attrs);
    }

    public CustomTextView(Context context) {
        super(context);
    }

    private void initAttr(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            // Index 0 is the font name; without it the default typeface stays.
            String fontName = a.getString(0);
            if (fontName != null) {
                Typeface typeface = CustomFonts.getByName(fontName);
                setTypeface(typeface);
            }
            a.recycle();
        }
    }
}
