/*
 * Binds and fills one account info row. initView must run first: it verifies every required child
 * view, then builds the binding, or throws an exception naming the first missing ID. updateElement
 * shows an error view when errorInfo calls for one; otherwise it applies background, border,
 * padding, both labels and the divider colour once, guarded by the bound flag.
 */
package com.quavelia.frontengine.core.elements.mtaccountinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtAccountInfoLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTAccountInfoController extends FEElementController {

    public MtAccountInfoLayoutBinding binding;

    @Override
    public final void initView(FEContentViewModel viewModel, View view) {
        bindViews(viewModel, view);
        // missingId advances before each lookup, so the exception names the specific view that was
        // not found.
        int missingId = R.id.leftIcon;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon) != null) {
            missingId = R.id.contentLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) != null) {
                missingId = R.id.descTextView;
                TextView descLabel = (TextView) ViewBindings.findChildViewById(view, R.id.descTextView);
                if (descLabel != null) {
                    missingId = R.id.rightIcon;
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon) != null) {
                        missingId = R.id.lineView;
                        // Fetched as a plain View because only its background colour is changed,
                        // when it is used as the divider.
                        View line = ViewBindings.findChildViewById(view, R.id.lineView);
                        if (line != null) {
                            missingId = R.id.badgeIcon;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) != null) {
                                ConstraintLayout rootView = (ConstraintLayout) view;
                                missingId = R.id.titleText;
                                TextView titleLabel = (TextView) ViewBindings.findChildViewById(view, R.id.titleText);
                                if (titleLabel != null) {
                                    missingId = R.id.topIcon;
                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon) != null) {
                                        // Reached only after all eight lookups succeed; the
                                        // binding keeps the divider, title and description views.
                                        binding = new MtAccountInfoLayoutBinding(line, titleLabel, descLabel);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here; the numeric ID becomes a full resource name for the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement feElement) {
        //Cast the element
        MTAccountInfo element = (MTAccountInfo) feElement;
        // On error nothing is styled and bound stays false, so a later error-free update can still
        // bind the row.
        boolean error = UIHelper.addErrorView(rootLayout, element.content.errorInfo);
        if (!error) {
            //Add debug mode label if needed
            UIHelper.addDebugLabel(rootLayout, element);
            //Bind the element with the design
            if (!bound) {
                //Apply the default style
                contentLayout.setBackgroundColor(FEColor.resolve(element.content.backgroundColor));
                BorderHelper.applyBorder(element.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
                UIHelper.applyPadding(contentLayout, element.content.padding);
                //Apply the texts
                TextViewHelper.applyTextInfo(binding.titleText, element.content.title.textInfo, element.content.title.htmlText);
                TextViewHelper.applyTextInfo(binding.valueText, element.content.desc.textInfo, element.content.desc.htmlText);
                // FEColor.resolve turns the JSON line colour into the int that setBackgroundColor
                // expects.
                binding.divider.setBackgroundColor(FEColor.resolve(element.content.lineColor));
                //Mark the view as bound
                bound = true;
            }
        }
    }

}
