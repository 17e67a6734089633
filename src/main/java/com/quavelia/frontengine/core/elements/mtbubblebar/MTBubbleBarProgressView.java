/*
 * Draws a horizontal progress bar. A track of height barHeight is centred vertically and painted
 * in the right color, and a segment in the left color covers it from the left edge to the progress
 * fraction of the view width. Thin vertical lines in the left color mark the left edge, the right
 * edge and the progress boundary over the full view height. setBar must be called first, since it
 * configures both paints and the bar height.
 */
package com.quavelia.frontengine.core.elements.mtbubblebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTBubbleBarProgressView extends View {

    public final Paint progressPaint = new Paint();
    public final Paint backgroundPaint = new Paint();

    public BarData barData;

    public int barTop;
    public int barHeight;

    public int lineWidth;

    public MTBubbleBarProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setBar has supplied data.
        if (barData == null) return;

        // Centres the bar vertically: a 40 px canvas with a 10 px bar gives barTop 15.
        barTop = (canvas.getHeight() - barHeight) / 2;

        canvas.drawRect(0f,
                barTop,
                canvas.getWidth(),
                barTop + barHeight,
                backgroundPaint);

        // Progress is used as a fraction of the width: 0.25 on a 200 px canvas fills 50 px.
        canvas.drawRect(0f,
                barTop,
                canvas.getWidth() * barData.progress,
                barTop + barHeight,
                progressPaint);

        canvas.drawLine(0,
                0f,
                0f,
                canvas.getHeight(),
                progressPaint);

        canvas.drawLine(canvas.getWidth() - lineWidth,
                0f,
                canvas.getWidth() - lineWidth,
                canvas.getHeight(),
                progressPaint);

        canvas.drawLine(canvas.getWidth() * barData.progress,
                0f,
                canvas.getWidth() * barData.progress,
                canvas.getHeight(),
                progressPaint);
    }

    public void setBar(BarData barData) {
        this.barData = barData;

        progressPaint.setColor(FEColor.resolve(barData.leftColor));
        progressPaint.setStyle(Paint.Style.FILL);
        lineWidth = (int) UIHelper.dpToPx(1, getContext());
        progressPaint.setStrokeWidth(lineWidth);

        backgroundPaint.setColor(FEColor.resolve(barData.rightColor));
        backgroundPaint.setStyle(Paint.Style.FILL);
        // The height comes from BarData in dp and is stored here in pixels.
        barHeight = (int) UIHelper.dpToPx(barData.height, getContext());
    }
}
