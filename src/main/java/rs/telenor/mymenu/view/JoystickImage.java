package rs.telenor.mymenu.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * DownloadableImage used as a square link icon; it shrinks slightly while pressed.
 */
public class JoystickImage extends DownloadableImage {

    public JoystickImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JoystickImage(Context context) {
        super(context);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        float scale = pressed ? 0.9f : 1f;
        setScaleX(scale);
        setScaleY(scale);
    }
}
