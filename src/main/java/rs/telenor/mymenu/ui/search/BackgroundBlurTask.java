/*
 * Runs after the search overlay has been laid out. It cuts the blur image view's on-screen
 * rectangle out of the full-screen capture so that the picture lines up with what was behind the
 * overlay.
 */
package rs.telenor.mymenu.ui.search;

import android.graphics.Bitmap;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.os.Build;

/**
 * Crops the captured screen to the blur view and applies a render effect on API 31+.
 */
class BackgroundBlurTask implements Runnable {
    public final SearchContentView owner;
    public final Bitmap bitmap2;

    public BackgroundBlurTask(SearchContentView owner, Bitmap bitmap2) {
        this.owner = owner;
        this.bitmap2 = bitmap2;
    }

    @Override
    public final void run() {
            int[] locations = new int[2];
            SearchContentView searchContentView = this.owner;
            (searchContentView.binding).blurImage.getLocationOnScreen(locations);

            // The view's screen offset is also the crop origin. createBitmap throws if that
            // rectangle runs past the capture or if the view has zero width or height.
            Bitmap bitmap = Bitmap.createBitmap(bitmap2, locations[0], locations[1], (searchContentView.binding).blurImage.getWidth(), (searchContentView.binding).blurImage.getHeight());
            // Below API 31 the cropped bitmap is not applied, and the view keeps its current
            // image.
            if (Build.VERSION.SDK_INT >= 31) {
                (searchContentView.binding).blurImage.setImageBitmap(bitmap);
                Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                // Uses a radius of 25 in both directions; CLAMP repeats the edge pixels so the
                // blurred borders stay filled.
                RenderEffect effect = RenderEffect.createBlurEffect(25f, 25f, tileMode);
                (searchContentView.binding).blurImage.setRenderEffect(effect);
                (searchContentView.binding).blurImage.setImageBitmap(bitmap);
            }
    }
}
