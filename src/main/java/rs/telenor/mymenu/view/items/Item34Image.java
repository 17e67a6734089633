/*
 * ImageView that, outside the layout editor, paints a rectangle over the area the drawable fills
 * when scaled to fit with its aspect ratio kept, then lets ImageView draw the image on top. The
 * colour starts as the white resource, and setBgColor replaces it and redraws.
 */
package rs.telenor.mymenu.view.items;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import rs.telenor.mymenu.R;

/**
 * ImageView that paints a filled background rectangle behind the area the
 * drawable occupies when scaled to fit the view.
 */
public class Item34Image extends ImageView {
    private Paint paint;
    private Rect bounds;

    public Item34Image(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    public Item34Image(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public Item34Image(Context context) {
        super(context);
        initialize(context);
    }

    /**
     * Initialize Paint object
     */
    private void initialize(Context context) {
        // In the layout editor the Paint stays null, and onDraw skips the rectangle there.
        if (!isInEditMode()) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(context.getResources().getColor(R.color.white));
        }
    }

    public void setBgColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isInEditMode()) {
            if (getDrawable() != null) {
                bounds = getDrawable().getBounds();
                int width = getWidth();
                int height = getHeight();
                //If the view ratio is greater than the image ratio, then there will be space on left and right of the image
                if ((float) width / height > (float) bounds.width() / bounds.height()) {
                    // The image fills the height: a 400x200 view with a 100x100 drawable gives
                    // sWidth 200, x 102 and y 2, so the rectangle runs from (102,2) to (302,200);
                    // the 2 px offset shifts only the left and top edges.
                    int sWidth = (bounds.width() * height / bounds.height());
                    int y = ((height - height) / 2) + 2;
                    int x = ((width - sWidth) / 2) + 2;
                    int sHeight = height;
                    canvas.drawRect(x, y, x + sWidth - 2, y + sHeight - 2, paint);
                } else {
                    int sWidth = getWidth();
                    // The image fills the width: a 200x400 view with a 100x50 drawable gives
                    // sHeight 100, x 2 and y 152, so the rectangle runs from (2,152) to (200,250).
                    int sHeight = (bounds.height() * sWidth / bounds.width());
                    int y = ((height - sHeight) / 2) + 2;
                    int x = ((width - sWidth) / 2) + 2;
                    canvas.drawRect(x, y, x + sWidth - 2, y + sHeight - 2, paint);
                }
            }

            // Called after the rectangle so the image covers it.
            super.onDraw(canvas);
        } else {
            super.onDraw(canvas);
        }
    }
}
