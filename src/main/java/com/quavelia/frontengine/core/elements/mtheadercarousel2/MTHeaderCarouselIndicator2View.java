/*
 * Draws the page dots under the carousel: a grey circle for each page and a wider rounded bar in
 * dotsColor for the selected page. The geometry is measured on the first onDraw from the canvas
 * size. The controller sets the count through setDefaults, the colour through setDotsColor and the
 * current page through setSelected, which triggers a redraw.
 */
package com.quavelia.frontengine.core.elements.mtheadercarousel2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTHeaderCarouselIndicator2View extends View {
    public final Paint paint = new Paint();
    public int dotSpacing;
    public float dotRadius;
    public int selectedIndex;
    public int dotCount;
    public float startX;
    public float centerY;
    public FEColor dotsColor;
    public MTHeaderCarouselIndicator2View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#002340"));
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (isInEditMode()) return;
        // A zero spacing marks the geometry as not yet measured. For example, a 1000px width, 5
        // dots and a 2.5 density give a 10px radius, 50px spacing and startX of 345.
        if (dotSpacing == 0) {
            dotRadius = UIHelper.dpToPx(4f, getContext());
            dotSpacing = canvas.getWidth() / 20;
            startX = (canvas.getWidth() - dotSpacing * dotCount) / 2 - (dotRadius * 3);
            centerY = canvas.getHeight() / 2;
            UIHelper.dpToPx(2f, getContext());
        }
        // the selected dot is drawn as a rounded bar, the dots after it are shifted past the bar
        for (int i = 0; i < dotCount; i++) {
            if (i == selectedIndex) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(FEColor.resolve(dotsColor));
                // The bar is 5 radii wide, 3 more than a dot, so with the numbers above slot 0
                // draws the bar from 345 to 395.
                canvas.drawRoundRect(startX + (dotSpacing * i), centerY -dotRadius, startX + (dotSpacing * i)+ (dotRadius*5), centerY + (dotRadius), dotRadius, dotRadius, paint);
            }else {
                paint.setColor(Color.parseColor("#999999"));
                paint.setStyle(Paint.Style.FILL);
                // Dots after the bar move right by those 3 radii so they clear it.
                if (i > selectedIndex) {
                    canvas.drawCircle(startX + (dotSpacing * i) + dotRadius + (dotRadius * 3), centerY, dotRadius, paint);
                } else {
                    canvas.drawCircle(startX + (dotSpacing * i) + dotRadius, centerY, dotRadius, paint);
                }
            }
        }
    }
    /**
     * A selected page past the twentieth matches no dot, so every dot is then drawn grey.
     */
    public void setDefaults(int dotCount) {
            this.dotCount = dotCount;
            if (dotCount > 20) {
                this.dotCount = 20;
            }
        }

    public void setDotsColor(FEColor dotsColor) {
        this.dotsColor = dotsColor;
    }

    /**
     * This overloads View.setSelected(boolean) rather than overriding it.
     */
    public void setSelected(int index) {
        selectedIndex = index;
        invalidate();
    }
}
