/*
 * Draws two text labels, each centered on a point of a track given by startOffset plus trackWidth
 * times a fraction. When the labels would touch or overlap it spreads them around their shared
 * center with labelGap between them, then shifts them to stay inside the view's width. setDefaults
 * must run before drawing for the paint to carry the configured size, color and typeface, which
 * also drive the width measurement.
 */
package com.quavelia.frontengine.core.elements.fetimerangeslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;
import com.quavelia.frontengine.core.util.common.FontsHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FESliderBarLabelsView extends View {
    /**
     * Minimum gap between the labels, 4 dp converted to pixels once at construction.
     */
    public final int labelGap;

    public final Paint textPaint = new Paint();

    public String leftLabel;
    public String rightLabel;

    public float leftFraction;
    public float rightFraction;

    public int startOffset;
    public int trackWidth;

    public FESliderBarLabelsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        textPaint.setAntiAlias(true);

        labelGap = (int) UIHelper.dpToPx(4, getContext());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (isInEditMode()) {
            return;
        }

        if (TextUtils.isEmpty(leftLabel) || TextUtils.isEmpty(rightLabel)) {
            return;
        }

        int leftLabelWidth = (int) textPaint.measureText(leftLabel);
        // Example: startOffset 20, trackWidth 200, fraction 0.5 and a 40 px label put its left
        // edge at 20 + 100 - 20 = 100.
        int leftLabelPosition = (int) (startOffset + trackWidth * leftFraction) - leftLabelWidth / 2;
        int rightLabelWidth = (int) textPaint.measureText(rightLabel);
        int rightLabelPosition = (int) (startOffset + trackWidth * rightFraction) - rightLabelWidth / 2;

        // Push overlapping labels apart around their common center
        if (leftLabelPosition + leftLabelWidth + labelGap > rightLabelPosition) {
            // Example: positions 100 and 110, gap 8, widths 40: the center is 125, left becomes 81
            // and right becomes 129, exactly 40 + 8 apart.
            int labelCenter = (leftLabelPosition + leftLabelWidth / 2 + rightLabelPosition + rightLabelWidth / 2) / 2;

            leftLabelPosition = labelCenter - labelGap / 2 - leftLabelWidth;
            rightLabelPosition = leftLabelPosition + leftLabelWidth + labelGap;
        }

        // Keep both labels inside the canvas
        if (leftLabelPosition < 0) {
            leftLabelPosition = 0;

            // Moving the left label to 0 can leave the right one overlapping it, so the right one
            // is pushed past it by the gap.
            if (rightLabelPosition < leftLabelWidth + labelGap) {
                rightLabelPosition = leftLabelWidth + labelGap;
            }
        }

        if (rightLabelPosition + rightLabelWidth > canvas.getWidth()) {
            // This check runs last, so the right edge wins and the left label is pulled back to
            // keep the gap.
            rightLabelPosition = canvas.getWidth() - rightLabelWidth;

            if (leftLabelPosition + leftLabelWidth + labelGap > rightLabelPosition) {
                leftLabelPosition = rightLabelPosition - leftLabelWidth - labelGap;
            }
        }

        // The text baseline sits at the view's bottom edge.
        canvas.drawText(leftLabel, leftLabelPosition, canvas.getHeight(), textPaint);
        canvas.drawText(rightLabel, rightLabelPosition, canvas.getHeight(), textPaint);
    }

    public void setDefaults(FETextInfo textInfo) {
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(UIHelper.dpToPx(textInfo.size, getContext()));
        textPaint.setColor(FEColor.resolve(textInfo.color));
        textPaint.setTypeface(FontsHelper.getTypeface(textInfo.face, textInfo.weight));
    }
}
