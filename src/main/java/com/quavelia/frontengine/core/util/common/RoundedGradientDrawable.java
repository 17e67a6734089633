/*
 * Drawable that fills a fixed-size rounded rectangle with a two-color linear gradient. Its
 * intrinsic size is the width and height given to the constructor, and drawing uses only those
 * values, not the bounds set on the drawable.
 */
package com.quavelia.frontengine.core.util.common;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

class RoundedGradientDrawable extends Drawable {
    private final int width;
    private final int height;
    private final int startColor;
    private final int endColor;
    private final float[] cornerRadii;
    private final Paint paint;

    /**
     * cornerRadii is passed directly to Path.addRoundRect, which expects 8 values: an x and y
     * radius per corner, starting at top-left and going clockwise. The array is stored by
     * reference.
     */
    public RoundedGradientDrawable(int width, int height, int startColor, int endColor, float[] cornerRadii) {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.width = width;
        this.height = height;
        this.startColor = startColor;
        this.endColor = endColor;
        this.cornerRadii = cornerRadii;
    }

    @Override
    public void draw(Canvas canvas) {
        double angle = -60;

        float x1 = 0;
        float y1 = 0;
        // The gradient end point has x = width·cos(-60°) = width·0.5, e.g. width 200 gives x 100.
        // Its y is fixed at -350, so the gradient runs up and to the right from the top-left
        // corner.
        float x2 = (float) (width * Math.cos(Math.toRadians(angle)));
        float y2 = (float) (height * Math.sin(Math.toRadians(angle)));

        // CLAMP keeps the end colors beyond the gradient line's ends, so the pixels past the end
        // point show endColor.
        LinearGradient gradient = new LinearGradient(x1, y1, x2, -350, startColor, endColor, Shader.TileMode.CLAMP);

        paint.setShader(gradient);

        Path path = new Path();
        // The path always spans (0,0) to (width,height), whatever bounds a layout assigns.
        RectF rect = new RectF(0, 0, width, height);
        path.addRoundRect(rect, cornerRadii, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the color filter go on the shared paint, so they apply to every later draw.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT, because the rounded corners leave pixels uncovered.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }
}
