package rs.telenor.mymenu.util;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import rs.telenor.mymenu.widgets.util.WidgetUIHelper;

/**
 * Application-wide context and inflater, set once when MainActivity builds this object, plus
 * screen unit helpers that need no instance.
 */
public class Common {
    public static Context context;
    public static LayoutInflater inflater;

    public Common(Activity activity) {
        context = activity.getApplicationContext();
        inflater = activity.getLayoutInflater();
    }

    public static float dipToPixels(Context context, float dipValue) {
        return WidgetUIHelper.dpToPx(dipValue, context);
    }

    /**
     * Width of the display in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
