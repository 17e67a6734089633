/*
 * TextView that sets its font from the CustomTextView attribute and, while the public isLink flag
 * is true, draws a white triangle pointing right on its left edge over the text.
 */
package rs.telenor.mymenu.view.items;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.util.CustomFonts;

public class Item2BarCustomTextView extends TextView {
    private Paint paint;
    private Path path;
    public boolean isLink;

    public Item2BarCustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttr(attrs);
    }

    public Item2BarCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(attrs);
    }

    public Item2BarCustomTextView(Context context) {
        super(context);
        initAttr(null);
    }

    private void initAttr(AttributeSet attrs) {
        if (attrs != null) {
            // Set the font
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            // Index 0 of the styleable array; a missing attribute returns null and leaves the
            // default typeface.
            String fontName = a.getString(0);
            if (fontName != null) {
                Typeface typeface = CustomFonts.getByName(fontName);
                setTypeface(typeface);
            }
            // The TypedArray must be recycled after reading and not used afterwards.
            a.recycle();
        }

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is cached from the first draw's height even when isLink is false; a height of
        // 48 gives (0,16), (8,24) and (0,32).
        if (path == null) {
            path = new Path();
            path.moveTo(0, canvas.getHeight() / 3);
            path.lineTo(canvas.getHeight() / 6, canvas.getHeight() / 2);
            path.lineTo(0, canvas.getHeight() * 2 / 3);
            path.lineTo(0, canvas.getHeight() / 3);
        }
        // isLink is checked on every draw, but setting it requests no redraw by itself.
        if (isLink) {
            canvas.drawPath(path, paint);
        }
    }
}
