/*
 * A CustomTextView, so its font attribute still applies, made clickable and given a ripple
 * foreground that is drawn over whatever background it has.
 */
package rs.telenor.mymenu.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

/**
 * Text button that shows a ripple over its background when touched.
 */
public class RippleButton extends CustomTextView {

    public RippleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public RippleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public RippleButton(Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
        // A view that is not clickable gets no pressed state, so without this the ripple would not
        // show unless a click listener were set.
        setClickable(true);
        setForeground(new RippleDrawable(ColorStateList.valueOf(0x40000000), null, new ColorDrawable(Color.WHITE)));
    }
}
