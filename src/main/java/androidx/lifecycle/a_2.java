package androidx.lifecycle;

import com.quavelia.frontengine.core.elements.febadgeicon.FEBadgeIconController;
import com.quavelia.frontengine.core.elements.feitemfloatingicon.FEItemFloatingIconController;
import com.quavelia.frontengine.core.elements.feitemfloatingicon2.FEItemFloatingIcon2Controller;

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
            case 3:
                // Lays the badge out again once the constraint sets applied on bind have settled.
                ((FEBadgeIconController) target).binding.badgeLayout.requestLayout();
                return;
            case 4: {
                // Single-line labels drop the font padding, as FEThreeLabels does.
                FEItemFloatingIconController controller = (FEItemFloatingIconController) target;
                if (controller.binding.labelLeft.getLineCount() == 1) {
                    controller.binding.labelLeft.setIncludeFontPadding(false);
                }
                return;
            }
            case 5: {
                FEItemFloatingIcon2Controller controller = (FEItemFloatingIcon2Controller) target;
                if (controller.binding.label.getLineCount() == 1) {
                    controller.binding.label.setIncludeFontPadding(false);
                }
                return;
            }
            default:
                return;
        }
    }
}
