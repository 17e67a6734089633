package androidx.lifecycle;

import android.text.TextUtils;

import com.quavelia.frontengine.core.main.FrontEngine;

import rs.telenor.mymenu.MainActivity;
import rs.telenor.mymenu.ui.onboard.OnboardContentView;
import rs.telenor.mymenu.ui.onboard.OnboardLayoutListener;
import com.quavelia.frontengine.core.elements.felabelbadge2.FELabelBadge2Controller;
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
            case 16: {
                // The session timed out in the background: the cache is dropped and the start
                // screen opens again, as at launch: on the first tab, card and left panel closed
                // (as changeMsisdn leaves them).
                MainActivity activity = (MainActivity) target;
                FrontEngine.instance.clearCache();
                activity.rootController.mainView.tabIndex = 0;
                activity.rootController.cardView.hide();
                activity.rootController.leftView.close();
                if (TextUtils.isEmpty(FrontEngine.instance.preferences.getString("token"))) {
                    activity.rootController.startOnboarding();
                } else {
                    activity.rootController.onNewSession();
                }
                return;
            }
            case 17:
                new OnboardLayoutListener((OnboardContentView) target).onGlobalLayout();
                return;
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
            case 7: {
                // FELabelBadge2: after layout, each flex colour strip gets half the label height
                FELabelBadge2Controller controller = (FELabelBadge2Controller) target;
                if (controller.binding.flexColorStartView.getHeight() >= controller.binding.mainLayout.getHeight()) return;
                int height = (int) (controller.binding.mainLayout.getHeight() / 2f);
                controller.binding.flexColorStartView.getLayoutParams().height = height;
                controller.binding.flexColorStartView.requestLayout();
                controller.binding.flexColorEndView.getLayoutParams().height = height;
                controller.binding.flexColorEndView.requestLayout();
                return;
            }
            case 9:
                // FETwoLabels: lay the first label's container out again once the posted changes apply.
                ((com.quavelia.frontengine.core.elements.fetwolabels.FETwoLabelsController) target).binding.label1Container.requestLayout();
                return;
            case 10:
                // FETwoLabelsAnimation: the same relayout of the first label's container.
                ((com.quavelia.frontengine.core.elements.fetwolabelsanimation.FETwoLabelsAnimationController) target).binding.label1Container.requestLayout();
                return;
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
