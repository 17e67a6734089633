/*
 * A RelativeLayout made clickable and given a ripple foreground, so touching it shows feedback
 * above its children and its background.
 */
package rs.telenor.mymenu.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Clickable layer laid over a row: it shows a ripple where the row is touched.
 */
public class RippleLayout extends RelativeLayout {

    public RippleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public RippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public RippleLayout(Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
        setClickable(true);
        // The ColorDrawable serves as the ripple's mask and keeps the ripple inside the layout's
        // bounds; the first argument sets the ripple colour.
        setForeground(new RippleDrawable(ColorStateList.valueOf(0x40000000), null, new ColorDrawable(Color.WHITE)));
    }
}
