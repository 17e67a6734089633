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
            case 9:
                // FETwoLabels: lay the first label's container out again once the posted changes apply.
                ((com.quavelia.frontengine.core.elements.fetwolabels.FETwoLabelsController) target).binding.label1Container.requestLayout();
                return;
            case 10:
                // FETwoLabelsAnimation: the same relayout of the first label's container.
                ((com.quavelia.frontengine.core.elements.fetwolabelsanimation.FETwoLabelsAnimationController) target).binding.label1Container.requestLayout();
                return;
            default:
                return;
        }
    }
}
