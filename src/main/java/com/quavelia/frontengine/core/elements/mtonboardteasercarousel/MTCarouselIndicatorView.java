/*
 * Draws a row of filled circles, one per page, filling the circle at selectedIndex with
 * selectedColor and every other circle with unselectedColor. The controller calls setDefaults with
 * the page count and assigns both colors before the first draw, and setSelected then moves the
 * highlight and redraws. The layout values are computed on the first real draw and reused for
 * every later draw.
 */
package com.quavelia.frontengine.core.elements.mtonboardteasercarousel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.util.common.UIHelper;

/**
 * Page indicator dots for the carousel element
 */
public class MTCarouselIndicatorView extends View {
    public final Paint paint = new Paint();
    public int selectedIndex;
    public int count;
    public FEColor selectedColor;
    public FEColor unselectedColor;
    public float radius;
    public float startX;
    public float centerY;
    /**
     * Zero means the layout values have not been computed yet, and onDraw fills them in once; they
     * are not recomputed if the view is later resized.
     */
    public int dotSpacing;

    public MTCarouselIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        // This starting color is replaced before each circle is drawn.
        paint.setColor(Color.parseColor("#002340"));
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        if (!isInEditMode()) {
            if (dotSpacing == 0) {
                // Each dot gets one twentieth of the width, so 20 dots (the cap in setDefaults)
                // span the whole width. Example: a width of 1000 px with 5 dots gives a spacing of
                // 50 and startX = (1000 - 250) / 2 = 375, so the circle centers sit at 375 + 50i +
                // radius.
                dotSpacing = canvas.getWidth() / 20;
                startX = (canvas.getWidth() - (dotSpacing * count)) / 2;
                centerY = canvas.getHeight() / 2;
                UIHelper.dpToPx(2, getContext());
                radius = UIHelper.dpToPx(5, getContext());
            }

            for (int i = 0; i < count; i++) {
                if (i == selectedIndex) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(FEColor.resolve(selectedColor));
                    canvas.drawCircle(startX + (dotSpacing * i) + radius, centerY, radius, paint);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(FEColor.resolve(unselectedColor));
                    canvas.drawCircle(startX + (dotSpacing * i) + radius, centerY, radius, paint);
                }
            }
        }
    }

    /**
     * Sets default values
     *
     * @param pageCount total number of dots in indicator, capped at 20
     */
    public void setDefaults(int pageCount) {
        count = pageCount;
        // For example, 25 images give 20 dots.
        if (count > 20) count = 20;
    }

    /**
     * Sets selected item
     *
     * @param index selected item index
     */
    public void setSelected(int index) {
        // An index at or beyond count matches no dot, so all dots then draw in the unselected
        // color. invalidate schedules onDraw with the new index.
        this.selectedIndex = index;
        this.invalidate();
    }
}
