/*
 * Custom view that paints the bar in up to three layers: a rounded background, a rounded fill
 * whose width follows percent, and a rounded border stroke. The controller sets the public colors
 * and sizes, then the animator drives setPercent, which stores the value and requests a redraw.
 */
package com.quavelia.frontengine.core.elements.feprogressbarwithtext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.quavelia.frontengine.core.elements.common.FEColor;

@SuppressWarnings("unused")
public class FEProgressBarWithTextView extends View {
    public final Paint fillPaint = new Paint();
    public final Paint strokePaint;
    public float borderWidth, percent;
    public int borderRadius;
    public FEColor borderColor, startColor, endColor;

    public FEProgressBarWithTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        fillPaint.setAntiAlias(true);
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // In the layout editor nothing is drawn, since the colors are set only at runtime by the
        // controller.
        if (isInEditMode() == true) {
            return;
        }

        //background
        fillPaint.setStyle(Paint.Style.FILL);
        int color = FEColor.resolve(endColor);
        fillPaint.setColor(color);
        fillPaint.setStrokeWidth(0);
        // The background covers the view inset by one pixel at left and top and two at right and
        // bottom, in the end color.
        canvas.drawRoundRect(1, 1, canvas.getWidth() - 2, canvas.getHeight() - 2, (float) borderRadius, (float) borderRadius, fillPaint);

        // bar
        color = FEColor.resolve(startColor);
        fillPaint.setColor(color);
        fillPaint.setStrokeWidth(0);
        if (percent > 0) {
            // percent is a fraction of the full width: on a 200 px wide view, 0.4 gives a right
            // edge at 80 - 2 = 78 px.
            float newWidth = (((float) canvas.getWidth() * percent) / 1.0f) - 2;
            canvas.drawRoundRect(1, 1, newWidth, canvas.getHeight() - 2, (float) borderRadius, (float) borderRadius, fillPaint);
        }

        // border
        if (borderWidth > 0) {
            fillPaint.setStyle(Paint.Style.STROKE);
            fillPaint.setStrokeWidth((float) borderWidth);
            color = FEColor.resolve(borderColor);
            fillPaint.setColor(color);
            // A stroke is centered on its path, so insetting the rectangle by the full border
            // width keeps the whole stroke inside the view.
            canvas.drawRoundRect(borderWidth, borderWidth, canvas.getWidth() - borderWidth, canvas.getHeight() - borderWidth, (float) borderRadius, (float) borderRadius, fillPaint);
        }
    }

    public void setPercent(float value) {
        percent = value;
        invalidate();
    }
}
