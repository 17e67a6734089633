package rs.telenor.mymenu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView for rows of link icons; its scroll bar is drawn by a SliderLayout instead.
 */
public class CustomScrollView extends HorizontalScrollView {

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }

    public CustomScrollView(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
    }
}
