/*
 * Draws a slider track: a filled rounded bar, a second filled bar for the selected range between
 * leftFraction and rightFraction of the width, then a rounded outline on top.
 */
package com.quavelia.frontengine.core.elements.fetimerangeslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.quavelia.frontengine.core.elements.common.FEColor;

public class FESliderBarView extends View {
    public final Paint paint = new Paint();

    public FEColor trackColor;
    public float leftFraction;
    public float rightFraction;
    public float borderWidth;
    public FEColor borderColor;
    public int cornerRadius;
    public FEColor rangeColor;

    public FESliderBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        paint.setAntiAlias(true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (isInEditMode()) {
            return;
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(FEColor.resolve(trackColor));
        paint.setStrokeWidth(0);
        // The track is inset 1 px at the left and top and 2 px at the right and bottom.
        canvas.drawRoundRect(1, 1, canvas.getWidth() - 2, canvas.getHeight() - 2, cornerRadius, cornerRadius, paint);
        paint.setColor(FEColor.resolve(rangeColor));
        paint.setStrokeWidth(0);
        // Example: width 300 with fractions 0.2 and 0.6 gives a range bar from x 61 to x 178.
        canvas.drawRoundRect(1 + (canvas.getWidth() * leftFraction), 1, canvas.getWidth() * rightFraction - 2, canvas.getHeight() - 2, cornerRadius, cornerRadius, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(FEColor.resolve(borderColor));

        // The outline path is inset by borderWidth, and the stroke is centered on that path.
        canvas.drawRoundRect(borderWidth, borderWidth, canvas.getWidth() - borderWidth, canvas.getHeight() - borderWidth, cornerRadius, cornerRadius, paint);
    }
}
