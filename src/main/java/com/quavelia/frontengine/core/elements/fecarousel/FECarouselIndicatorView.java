/*
 * Draws the carousel's page dots: one circle per page, up to 20, in one fixed color, with the
 * selected page filled and the rest stroked. setDefaults sets the count, and setSelected redraws
 * with a new selected index.
 */
package com.quavelia.frontengine.core.elements.fecarousel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.quavelia.frontengine.core.util.common.UIHelper;

public class FECarouselIndicatorView extends View{

    public final Paint paint = new Paint();
    public int selectedIndex, pageCount, dotSpacing;
    public float startX, centerY, dotRadius;

    public FECarouselIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#002340"));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (isInEditMode()) {
            return;
        }
        // Spacing, start and center are computed on the first draw and kept; at a width of 400 px
        // the spacing is 20, and five dots start at (400 − 100) / 2 = 150.
        if(dotSpacing == 0){
            dotSpacing = canvas.getWidth()/20;
            startX = (canvas.getWidth()-(dotSpacing*pageCount))/2;
            centerY = canvas.getHeight()/2;
            dotRadius = UIHelper.dpToPx(2, getContext());
            dotRadius = UIHelper.dpToPx(3, getContext());
        }
        for(int i=0; i<pageCount; i++) {
            if (i == selectedIndex) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(startX+(dotSpacing*i)+dotRadius, centerY, dotRadius, paint);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(startX+(dotSpacing*i)+dotRadius, centerY, dotRadius, paint);
            }
        }
    }

    public void setDefaults(int pages){
        this.pageCount = pages;
        if (pageCount > 20) {
            // At the cap, 20 dots at width/20 spacing span the whole width of the view.
            pageCount = 20; //at most 20 dots
        }
    }

    public void setSelected(int index){
        this.selectedIndex = index;
        invalidate();
    }
}
