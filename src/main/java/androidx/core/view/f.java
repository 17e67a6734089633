package androidx.core.view;

import android.view.Window;

/**
 * Window calls of API 30 and above.
 */
public final class f {
    /**
     * The app draws behind the system bars and pads its content by their insets itself.
     */
    public static void k(Window window) {
        window.setDecorFitsSystemWindows(false);
    }
}
