/*
 * Swallows media player errors; returning true marks them handled, so the completion listener is
 * not invoked for them.
 */
package com.quavelia.frontengine.core.util.common;

import android.media.MediaPlayer;

public final class SuppressErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        return true;
    }
}
