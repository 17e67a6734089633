/*
 * Constraint layout that draws a full-height vertical line through the centre of its avatar child,
 * in a colour the controller sets; the x position is found on the first draw where the avatar
 * exists and is then reused.
 */
package com.quavelia.frontengine.core.elements.festatusprogressitem;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.common.FEColor;

public class FEStatusProgressItemConstraintLayout extends ConstraintLayout
{

	public final Paint linePaint;
	/**
	 * Stays false until the avatar is found; until then lineX is 0, so the line is drawn at the
	 * left edge.
	 */
	public boolean lineXReady = false;
	public float lineX;

	public FEStatusProgressItemConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
		linePaint = new Paint();
		linePaint.setAntiAlias(true);
	}

	@Override
	public final void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		// The vertical line runs through the horizontal centre of the status icon
		if (!lineXReady)
		{
			View iconView = findViewById(R.id.avatar);
			if (iconView != null)
			{
				// Integer halving of the width, e.g. x 40 and width 49 give 40 + 24 = 64; the
				// value is cached, so later moves of the icon do not shift the line.
				lineX = iconView.getX() + iconView.getWidth() / 2;
				lineXReady = true;
			}
		}

		// View.draw calls onDraw before the children are drawn, so the line lies beneath the icon
		// and other children.
		canvas.drawLine(lineX, 0, lineX, canvas.getHeight(), linePaint);
	}

	public void setLineColor(FEColor color)
	{
		linePaint.setColor(FEColor.resolve(color));
	}
}
