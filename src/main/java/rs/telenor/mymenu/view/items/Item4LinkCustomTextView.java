/*
 * TextView that sets its font from the CustomTextView attribute and, on every draw, paints a white
 * triangle pointing right on its left edge over the text. The Paint is built once in initAttr, and
 * the triangle path lazily on the first onDraw.
 */
package rs.telenor.mymenu.view.items;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.CustomFonts;

public class Item4LinkCustomTextView extends TextView {
    private Paint paint;
    private Path path;
    private Rect textBounds;

    public Item4LinkCustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttr(attrs);
    }

    public Item4LinkCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(attrs);
    }

    public Item4LinkCustomTextView(Context context) {
        super(context);
        initAttr(null);
    }

    private void initAttr(AttributeSet attrs) {
        if (attrs != null) {
            // Set the font
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            // Index 0 of the styleable array; it is null when the attribute is absent, which keeps
            // the default typeface.
            String fontName = a.getString(0);
            if (fontName != null) {
                Typeface typeface = CustomFonts.getByName(fontName);
                setTypeface(typeface);
            }
            // Recycled after reading, as a TypedArray must not be used afterwards.
            a.recycle();
        }

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(CustomFonts.getByName("l"));
        paint.setTextSize(Common.dipToPixels(getContext(), 14));
        // Anti-aliasing smooths the triangle's diagonal edges.
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (path == null) {
            // Built once from the first canvas height and not rebuilt if the view resizes; a
            // height of 42 gives (0,14), (7,21) and (0,28).
            path = new Path();
            path.moveTo(0, canvas.getHeight() / 3);
            path.lineTo(canvas.getHeight() / 6, canvas.getHeight() / 2);
            path.lineTo(0, canvas.getHeight() * 2 / 3);
            path.lineTo(0, canvas.getHeight() / 3);
        }
        canvas.drawPath(path, paint);
    }
}
