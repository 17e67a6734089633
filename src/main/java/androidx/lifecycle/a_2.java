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
            case 13:
                // Masks the PIN digit just typed into this box.
                ((android.widget.EditText) target).setTransformationMethod(android.text.method.PasswordTransformationMethod.getInstance());
                return;
            case 14: {
                // Makes the shortcut icon as tall as it is wide, so its oval background is round.
                android.view.View view = (android.view.View) target;
                android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = view.getMeasuredWidth();
                view.setLayoutParams(params);
                return;
            }
            default:
                return;
        }
    }
}
