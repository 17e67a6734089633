package androidx.lifecycle;

/**
 * Runnables that several classes post or schedule; kind picks the body and target is what it
 * works on.
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                return;
        }
    }
}
