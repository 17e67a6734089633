package app.loader;

import com.quavelia.frontengine.core.util.execution.CustomStatement;

// A CustomStatement that does nothing.
public final class NoOpStatement implements CustomStatement {
    /**
     * Ignores its argument, including null.
     */
    @Override
    public final void accept(Object unused) {
        // intentionally empty
    }
}
