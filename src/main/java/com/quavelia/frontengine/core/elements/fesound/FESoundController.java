/*
 * Plays an element's sound through the one MediaPlayer held by the shared MediaHelper, so setting
 * up a new sound stops the one already on that player. updateElement does the setup once per
 * controller, after the error view check.
 */
package com.quavelia.frontengine.core.elements.fesound;

import android.media.MediaPlayer;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.LoopingCompletionListener;
import com.quavelia.frontengine.core.util.common.MediaHelper;
import com.quavelia.frontengine.core.util.common.MediaStarter;
import com.quavelia.frontengine.core.util.common.SuppressErrorListener;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FESoundController extends FEElementController {
    @Override
    public final void updateElement(FEElement fe) {
        final FESound fesound = (FESound) fe;
        if (!UIHelper.addErrorView(rootLayout, fesound.content.errorInfo)) {
            UIHelper.addDebugLabel(rootLayout, fesound);
            if (!bound) {
                // Created on first use, then shared by every sound element through the static
                // field.
                if(MediaHelper.instance == null) {
                    MediaHelper.instance = new MediaHelper();
                }
                MediaHelper mediaHelper = MediaHelper.instance;
                Content content = fesound.content;
                String uri = content.uri;
                int loop = content.loop;
                MediaPlayer player = mediaHelper.player;
                // Sets the loop count and zeroed duration on the shared helper that
                // LoopingCompletionListener receives below.
                mediaHelper.position = loop;
                mediaHelper.duration = 0;
                try {
                    // Kept in its own try because MediaPlayer throws IllegalStateException when
                    // stop is called in a state that cannot stop, and reset must still run so
                    // setDataSource is legal.
                    player.stop();
                } catch (Exception e) {}
                try {
                    player.reset();
                    player.setDataSource(uri);
                    player.prepareAsync();
                    // a loop count of 0 repeats the sound forever
                    if (loop == 0) {
                        player.setLooping(true);
                    }
                    player.setOnPreparedListener(new MediaStarter());
                    player.setOnCompletionListener(new LoopingCompletionListener(mediaHelper));
                    player.setOnErrorListener(new SuppressErrorListener());
                } catch (Exception e) {}
                bound = true;
            }
        }
    }

    @Override
    public final void initView(FEContentViewModel vm, View view) {
        bindViews(vm, view);
        ConstraintLayout layout = (ConstraintLayout) view;
    }
}
