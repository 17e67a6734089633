/*
 * Draws one gauge ring as a filled path. The ring is a 240-degree band that starts at 150 degrees,
 * runs clockwise over the top and opens at the bottom, with round caps at both ends and a 0 label
 * near the start cap. setPercent sets how much of the band is filled and triggers a redraw;
 * setDefaults sets the fill color, which is red until then. The band's thickness is fixed on the
 * first draw from the canvas width, and the canvas width serves for both axes.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancedetails;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.util.common.UIHelper;

@SuppressWarnings("FieldCanBeLocal")
public class MTAccountBalanceGaugeView extends View
{
    //region Constants

    public final float textOffsetX;
    public final float textOffsetY;

    //endregion

    //region Drawing Members
    public final Paint textPaint;
    public final Paint arcPaint = new Paint();

    //endregion

    public final Path path;
    /**
     * Once this is true, arcWidth is never recomputed, so a later width change keeps the first
     * thickness.
     */
    public boolean sized;
    public float centerX;
    public float arcWidth;
    public float radius;

    public float knobCenterX;
    public float knobCenterY;
    public float knobLeft;
    public float knobTop;
    public float knobRight;
    public float knobBottom;

    public float endKnobCenterX;
    public float endKnobLeft;
    public float endKnobTop;
    public float endKnobRight;
    public float endKnobBottom;

    /**
     * After setPercent this holds the angle where the filled band ends, 150 plus sweepAngle, and
     * the end cap is centered there.
     */
    public float startAngle;
    public float sweepAngle;

    public MTAccountBalanceGaugeView(Context context)
    {
        super(context);
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(UIHelper.dpToPx(16f, getContext()));

        this.textOffsetX = UIHelper.dpToPx(5f, getContext());
        this.textOffsetY = UIHelper.dpToPx(4f, getContext());

        this.path = new Path();
        arcPaint.setColor(Color.RED);

        // These match setPercent(1f): 150 + 240 = 390, which points the same way as 30, so a fresh
        // view draws a full band.
        startAngle = 30f;
        sweepAngle = 240f;
    }

    public void setDefaults(FEColor color)
    {
        arcPaint.setColor(FEColor.resolve(color));
    }

    public void setPercent(float percent)
    {
        // Example: percent 0.5 gives sweepAngle 120 and an end angle of 270, which is the top of
        // the ring in screen coordinates.
        sweepAngle = percent * 240f;
        startAngle = 150f + sweepAngle;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        if (isInEditMode())
            return;

        // compute the values
        if (!sized)
        {
            sized = true;
            // Integer arithmetic: a width of 500 gives 28, and a width of 600 gives 33 (16800 /
            // 500, truncated).
            arcWidth = (canvas.getWidth() * 28) / 500;
        }

        path.reset();
        centerX = canvas.getWidth() / 2;
        radius = (centerX - (arcWidth / 2f));
        // 2.6179938779914944 is 150 degrees in radians
        knobCenterX = centerX + (float) (radius * Math.cos(2.6179938779914944));
        // centerX also serves as the y center. Example with width 500: radius 236, so the start
        // cap is centered near (45.6, 368), lower left, because screen y grows downward.
        knobCenterY = centerX + (float) (radius * Math.sin(2.6179938779914944));
        knobLeft = knobCenterX - (arcWidth / 2f);
        knobTop = knobCenterY - (arcWidth / 2f);
        knobRight = knobLeft + arcWidth;
        knobBottom = knobTop + arcWidth;

        endKnobCenterX = centerX + (float) (radius * Math.cos(startAngle * Math.PI / 180f));
        float endKnobCenterY = centerX + (float) (radius * Math.sin(startAngle * Math.PI / 180f));
        endKnobLeft = endKnobCenterX - (arcWidth / 2f);
        endKnobTop = endKnobCenterY - (arcWidth / 2f);
        endKnobRight = endKnobLeft + arcWidth;
        endKnobBottom = endKnobTop + arcWidth;

        // The band is built from the outer edge clockwise, then the end cap, then the inner edge
        // back counterclockwise; these three join because forceMoveTo is false, and the start cap
        // begins a new contour.
        path.arcTo(0, 0, canvas.getWidth(), canvas.getWidth(), 150f, sweepAngle, false);
        path.arcTo(endKnobLeft, endKnobTop, endKnobRight, endKnobBottom, startAngle, 180f, false);
        path.arcTo(arcWidth, arcWidth, canvas.getWidth() - arcWidth, canvas.getWidth() - arcWidth, startAngle, -sweepAngle, false);
        path.arcTo(knobLeft, knobTop, knobRight, knobBottom, 150f, -180f, true);

        // draw the ring
        canvas.drawPath(path, arcPaint);

        // draw the label
        canvas.drawText("0", knobCenterX - textOffsetX, knobCenterY + textOffsetY, textPaint);
    }
}
