/*
 * Binds the gradient title layout to an MTGradientTitle element. initView must run first: it
 * checks that each expected child view exists, throws if one is missing, and builds the binding.
 * updateElement then either shows an error view or applies border, padding, label text and a
 * vertical gradient. The styling runs once per controller, guarded by the bound flag.
 */
package com.quavelia.frontengine.core.elements.mtgradienttitle;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtGradientTitleLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTGradientTitleController extends FEElementController {

    public MtGradientTitleLayoutBinding binding;

    @Override
    public final void initView(FEContentViewModel viewModel, View rootView) {
        bindViews(viewModel, rootView);

        // every view of the layout must be present, otherwise report the first missing id
        int missingId = R.id.leftIcon;
        // Each step stores the id it checks next, so when a view is absent the nested ifs fall
        // through with missingId naming the first absent one; for example, with contentLayout gone
        // the message names contentLayout.
        if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.leftIcon) != null) {
            missingId = R.id.contentLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.contentLayout) != null) {
                missingId = R.id.titleView;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleView);
                if (titleText != null) {
                    missingId = R.id.rightIcon;
                    if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.rightIcon) != null) {
                        missingId = R.id.badgeIcon;
                        if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.badgeIcon) != null) {
                            ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;
                            missingId = R.id.topIcon;
                            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.topIcon) != null) {
                                // This line is reached only when all six views exist; the binding
                                // holds the title text view that updateElement later styles.
                                binding = new MtGradientTitleLayoutBinding(titleText);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name so the exception message is readable.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement element) {
        MTGradientTitle data = (MTGradientTitle) element;

        // When an error view is added nothing else runs and bound stays false, so a later call
        // without error info still styles the element.
        boolean errorInfo = UIHelper.addErrorView(rootLayout, data.content.errorInfo);
        if (!errorInfo) {
            UIHelper.addDebugLabel(rootLayout, data);

            // bound makes the styling one-time: repeat updates on the same controller skip it.
            if (!bound) {


                BorderHelper.applyBorder(data.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
                UIHelper.applyPadding(contentLayout, data.content.padding);


                TextViewHelper.applyTextInfo(binding.titleText, data.content.label.textInfo, data.content.label.htmlText);

                // Index 0 is drawn at the top and index 1 at the bottom, matching the TOP_BOTTOM
                // orientation below.
                int[] colors = new int[2];

                colors[0] = FEColor.resolve(data.content.gradientColorTop);
                colors[1] = FEColor.resolve(data.content.gradientColorBottom);

                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        colors);


                contentLayout.setBackground(gradientDrawable);


                bound = true;
            }
        }
    }

}
