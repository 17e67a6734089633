/*
 * Replays media a limited number of times: each completion bumps helper.duration, restarts from
 * the start while it stays below helper.position, and releases the player otherwise.
 */
package com.quavelia.frontengine.core.util.common;

import android.media.MediaPlayer;

public final class LoopingCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaHelper helper;

    public LoopingCompletionListener(MediaHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        var player = helper.player;
        // Pre-increment: with position 3 and duration starting at 0, playback restarts after the
        // first and second completions, and the player is released after the third.
        if (++helper.duration < helper.position) {
            player.seekTo(0);
            player.start();
        } else {
            player.release();
        }
    }
}
