/*
 * Draws a row of dots for the header carousel, one per page, filling the selected dot with the
 * configured color and the rest with a fixed color. The controller sets the count and color once,
 * then calls setSelected on each page change, which redraws the view.
 */
package com.quavelia.frontengine.core.elements.mtheadercarousel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTHeaderCarouselIndicatorView extends View {

    public int count;
    public final Paint paint;
    public int selectedIndex;
    public FEColor dotsColor;
    /**
     * Spacing between dot left edges, set on first draw to a twentieth of the canvas width; zero
     * means it is not yet computed.
     */
    public int dotStep;
    public float startX;
    public float centerY;
    public float radius;

    public MTHeaderCarouselIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#002340"));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (!isInEditMode()) {
            if (dotStep == 0) {
                dotStep = canvas.getWidth() / 20;
                // Centers the row: with a width of 400 and 3 dots, dotStep is 20 and startX is
                // (400 - 60) / 2 = 170, so the dots sit at 170, 190 and 210 plus the radius.
                startX = (canvas.getWidth() - (dotStep * count)) / 2;
                centerY = (canvas.getHeight()) / 2;
                UIHelper.dpToPx(2, this.getContext());
                radius = UIHelper.dpToPx(3, this.getContext());

            }
            // A selectedIndex outside 0 to count - 1, such as a position past the 20-dot cap,
            // leaves every dot in the unselected color.
            for (int i = 0; i < count; i++) {
                if (i == selectedIndex) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(FEColor.resolve(dotsColor));
                    canvas.drawCircle(startX + (dotStep * i) + radius, centerY, radius, paint);
                } else {
                    paint.setColor(Color.parseColor("#999999"));
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(startX + (dotStep * i) + radius, centerY, radius, paint);
                }
            }
        }
    }

    public void setDefaults(int count) {
        this.count = count;
        // The cap matches dotStep being a twentieth of the width, so 20 dots still fit across the
        // view.
        if (this.count > 20) {
            this.count = 20;
        }
    }

    public void setDotsColor(FEColor dotsColor) {
        this.dotsColor = dotsColor;
    }

    public void setSelected(int realPosition) {
        this.selectedIndex = realPosition;
        invalidate();
    }
}
