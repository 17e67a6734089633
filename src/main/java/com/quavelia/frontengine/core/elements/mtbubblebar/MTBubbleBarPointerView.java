/*
 * Draws a filled triangle that spans the view's full size, pointing down or up according to
 * pointsDown. It uses the shared paint that the controller colours. The triangle's path is built
 * on the first draw and reused afterwards.
 */
package com.quavelia.frontengine.core.elements.mtbubblebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class MTBubbleBarPointerView extends View {

    public final Paint paint = new Paint();
    public Path path;
    // true draws a triangle pointing down, false one pointing up
    public boolean pointsDown;

    public MTBubbleBarPointerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Built only once, so pointsDown and the view size must be settled before the first draw.
        // For example, width 21 and height 10 pointing down gives the corners (0,0), (10,10) and
        // (21,0).
        if (path == null) {
            path = new Path();
            if (pointsDown) {
                path.moveTo(0, 0);
                path.lineTo(canvas.getWidth() / 2, canvas.getHeight());
                path.lineTo(canvas.getWidth(), 0);
                path.close();
            } else {
                path.moveTo(0, canvas.getHeight());
                path.lineTo(canvas.getWidth() / 2, 0);
                path.lineTo(canvas.getWidth(), canvas.getHeight());
                path.close();
            }
        }

        canvas.drawPath(path, paint);
    }
}
