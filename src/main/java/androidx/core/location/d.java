package androidx.core.location;

import android.graphics.RenderEffect;
import android.graphics.Shader;

/**
 * Render effects of API 31 and above.
 */
public final class d {
    /**
     * The blur laid over the screen shot behind the search screen.
     */
    public static RenderEffect e() {
        return RenderEffect.createBlurEffect(25f, 25f, Shader.TileMode.CLAMP);
    }
}
