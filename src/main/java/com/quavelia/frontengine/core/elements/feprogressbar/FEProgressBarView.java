/*
 * Custom view that paints the progress bar on its canvas. The controller fills its public fields
 * and resets stripeCount to -1. setPercent changes the filled fraction and invalidates the view.
 * Each draw layers a full-width end-colour track, a start-colour fill sized by percent, optional
 * slanted stripes and an optional border stroke.
 */
package com.quavelia.frontengine.core.elements.feprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.quavelia.frontengine.core.elements.common.FEColor;

public class FEProgressBarView extends View {
    public FEColor borderColor;
    public FEColor startColor;
    public FEColor endColor;
    public float borderWidth;
    public int cornerRadius;
    /**
     * Filled fraction of the width; 0.25 on a 200 px view ends the fill at 200*0.25-2 = 48 px.
     */
    public float percent;
    public float progress;
    public int stripeWidth;
    public int stripeOffset;
    public int stripeStartX;
    public int stripeEndX;
    public int stripeStep;
    /**
     * Negative means the stripe layout is recomputed at the next draw; afterwards it is reused
     * until reset.
     */
    public int stripeCount;
    public final Paint paint = new Paint();
    public final Paint stripePaint;

    public FEProgressBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        paint.setAntiAlias(true);

        stripePaint = new Paint();
        stripePaint.setStyle(Paint.Style.STROKE);
        stripePaint.setAntiAlias(true);
        stripePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (isInEditMode()) return;
        paint.setStyle(Paint.Style.FILL);
        int resolvedEndColor = FEColor.resolve(endColor);
        paint.setColor(resolvedEndColor);
        paint.setStrokeWidth(0);
        canvas.drawRoundRect(1, 1, canvas.getWidth() - 2, canvas.getHeight() - 2, cornerRadius, cornerRadius, paint);

        int resolvedStartColor = FEColor.resolve(startColor);
        paint.setColor(resolvedStartColor);
        paint.setStrokeWidth(0);
        canvas.drawRoundRect(1, 1, canvas.getWidth() * percent - 2, canvas.getHeight() - 2, cornerRadius, cornerRadius, paint);

        if (progress > 0) {
            if (stripeCount < 0) {
                // Example: width 300 px, stripe progress 0.5, step 15 and width 10 give a 150 px
                // span and 150/25 = 6 slots; radius 8 puts the first stripe at x = 300-1-4 = 295.
                float span = canvas.getWidth() * progress;
                stripeCount = (int) (span / (stripeStep + stripeWidth));

                stripeStartX = canvas.getWidth() - 1 - cornerRadius / 2;
                stripeEndX = stripeStartX - stripeOffset;
            }
            for (int i = 0; i < stripeCount; i++) {
                // Only odd slots draw, so those 6 slots yield stripes shifted 25, 75 and 125 px
                // left, with one empty slot between each pair.
                if (i % 2 == 1) {
                    int deltaX = (stripeStep + stripeWidth) * i;
                    canvas.drawLine(stripeStartX - deltaX, 1, stripeEndX - deltaX, canvas.getHeight() - stripeWidth, stripePaint);
                }
            }
        }

        // The stroke is centred on a rectangle inset by the border width, so it stays inside the
        // view.
        if (borderWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            int resolvedBorderColor = FEColor.resolve(borderColor);
            paint.setColor(resolvedBorderColor);
            canvas.drawRoundRect(borderWidth, borderWidth, canvas.getWidth() - borderWidth, canvas.getHeight() - borderWidth, cornerRadius, cornerRadius, paint);
        }
    }
}
