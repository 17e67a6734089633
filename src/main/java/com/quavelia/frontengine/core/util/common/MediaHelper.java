/*
 * One shared MediaPlayer, with position and duration fields kept next to it.
 */
package com.quavelia.frontengine.core.util.common;

import android.media.MediaPlayer;

public class MediaHelper {
    // Player
    public static MediaHelper instance;
    public final MediaPlayer player = new MediaPlayer();
    // Media
    public int position;
    public int duration;
}
