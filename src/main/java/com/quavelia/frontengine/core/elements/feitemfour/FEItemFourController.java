/*
 * Renders the four-label item. initView binds the base views, checks that every required child
 * view exists and builds the layout binding; updateElement later styles those views from the
 * element's content. updateElement depends on binding and the inherited rootLayout, contentLayout
 * and icon fields already being set, so initView must run first. Styling runs once per controller,
 * guarded by the inherited bound flag, while the error check and the debug label run on every
 * update.
 */
package com.quavelia.frontengine.core.elements.feitemfour;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeItemFourLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FEBoxHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FEItemFourController extends FEElementController {

    /**
     * Set only by initView, so it stays null until initView has found every required view.
     */
    public FeItemFourLayoutBinding binding;

    @Override
    public final void updateElement(FEElement feElement) {
        FEItemFour feItemFour = (FEItemFour) feElement;

        // When addErrorView reports that it handled the error info by returning true, the update
        // stops here, before the debug label and all styling.
        boolean processed = UIHelper.addErrorView(rootLayout, feItemFour.content.errorInfo);

        if (processed)
            return;

        UIHelper.addDebugLabel(rootLayout, feElement);

        // Styling is applied only on the first update that gets this far; after that bound stays
        // true, so later content changes leave the views unchanged.
        if (!bound) {
            binding.background.setBackgroundColor(FEColor.resolve(feItemFour.content.backgroundColor));

            FEBoxHelper.applyBox(feItemFour.content.box, binding.boxView);

            // The border is applied to the four inherited edge icons, passed in the order right,
            // top, badge, left.
            BorderHelper.applyBorder(feItemFour.content.border, rightIcon, topIcon, badgeIcon, leftIcon);

            UIHelper.applyPadding(contentLayout, feItemFour.content.padding);

                    // Labels 1 and 2 are forced to plain text by passing false in place of their
                    // htmlText flag, and each is limited to one line; widthPercent sets each
                    // label's bias.
                    UIHelper.setBiasPercent(binding.label1, feItemFour.content.label1.widthPercent);
            TextViewHelper.applyTextInfo(binding.label1, feItemFour.content.label1.textInfo, false);
            UIHelper.applyPadding(binding.label1, feItemFour.content.label1.innerPadding);
            binding.label1.setMaxLines(1);

            UIHelper.setBiasPercent(binding.label2, feItemFour.content.label2.widthPercent);
            TextViewHelper.applyTextInfo(binding.label2, feItemFour.content.label2.textInfo, false);
            UIHelper.applyPadding(binding.label2, feItemFour.content.label2.innerPadding);
            binding.label2.setMaxLines(1);

            // Label 3 honors its htmlText flag and, unlike labels 1 and 2, keeps no one-line
            // limit.
            UIHelper.setBiasPercent(binding.label3, feItemFour.content.label3.widthPercent);
            TextViewHelper.applyTextInfo(binding.label3, feItemFour.content.label3.textInfo, feItemFour.content.label3.htmlText);
            UIHelper.applyPadding(binding.label3, feItemFour.content.label3.innerPadding);

            // Label 4 gets no width bias, so its widthPercent is never read; like label 3 it
            // honors htmlText.
            TextViewHelper.applyTextInfo(binding.label4, feItemFour.content.label4.textInfo, feItemFour.content.label4.htmlText);
            UIHelper.applyPadding(binding.label4, feItemFour.content.label4.innerPadding);

            // The separator gets null as its fourth argument, along with the outer content
            // padding.
            if (feItemFour.content.separator != null)
                UIHelper.addSeparator(rootLayout, contentLayout, feItemFour.content.separator, null, feItemFour.content.padding);

            // Set last, so if any step above throws, bound stays false and the next update retries
            // all styling.
            bound = true;

        }

    }

    /**
     * Called with the inflated item view; bindViews runs before the checks, so the inherited
     * fields are assigned even when a required view is missing and the method throws.
     */
    @Override
    public final void initView(FEContentViewModel viewModel, View v) {
        bindViews(viewModel, v);
        // Looks up every required child view and throws if one is missing
        int id = R.id.backgroundView;
        // id always holds the ID last looked up, so a failed check leaves the nested ifs with id
        // naming the first missing view. For example, a missing label2TextView leaves id at
        // R.id.label2TextView, and that name appears in the exception.
        View background = ViewBindings.findChildViewById(v, id);
        if (background != null) {
            id = R.id.leftIcon;
            if (ViewBindings.<ImageView>findChildViewById(v, id) != null) {
                id = R.id.boxView;
                View box = ViewBindings.findChildViewById(v, id);
                if (box != null) {
                    id = R.id.contentLayout;
                    if (ViewBindings.<ConstraintLayout>findChildViewById(v, id) != null) {
                        id = R.id.label1TextView;
                        TextView label1 = ViewBindings.findChildViewById(v, id);
                        if (label1 != null) {
                            id = R.id.label2TextView;
                            TextView label2 = ViewBindings.findChildViewById(v, id);
                            if (label2 != null) {
                                id = R.id.label3TextView;
                                TextView label3 = ViewBindings.findChildViewById(v, id);
                                if (label3 != null) {
                                    id = R.id.label4TextView;
                                    TextView label4 = ViewBindings.findChildViewById(v, id);
                                    if (label4 != null) {
                                        id = R.id.rightIcon;
                                        if (ViewBindings.<ImageView>findChildViewById(v, id) != null) {
                                            id = R.id.badgeIcon;
                                            if (ViewBindings.<ImageView>findChildViewById(v, id) != null) {
                                                ConstraintLayout root = (ConstraintLayout) v;
                                                id = R.id.topIcon;
                                                if (ViewBindings.<ImageView>findChildViewById(v, id) != null) {
                                                    // Only the background, box and four label views are
                                                    // kept; the icon and contentLayout lookups serve as
                                                    // existence checks.
                                                    binding = new FeItemFourLayoutBinding(background, box, label1, label2,
                                                            label3, label4);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the failing ID into its
        // resource name for the message.
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
