package com.quavelia.frontengine.core.elements.mtaccountinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.databinding.MtAccountInfoLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

/**
 * Binds title, description and divider line once per controller, guarded by the base bound flag.
 */
public class MTAccountInfoController extends FEElementController {

    public MtAccountInfoLayoutBinding binding;

    @Override
    public final void initView(FEContentViewModel viewModel, View view) {
        bindViews(viewModel, view);
        // Checks each required child in turn, so the exception names the first absent view. Only
        // line, desc and title are kept in the binding.
        int missingId = 2131296381;
        if ((ImageView) ViewBindings.findChildViewById(view, 2131296381) != null) {
            missingId = 2131296479;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296479) != null) {
                missingId = 2131296515;
                TextView descLabel = (TextView) ViewBindings.findChildViewById(view, 2131296515);
                if (descLabel != null) {
                    missingId = 2131296684;
                    if ((ImageView) ViewBindings.findChildViewById(view, 2131296684) != null) {
                        missingId = 2131296703;
                        View line = ViewBindings.findChildViewById(view, 2131296703);
                        if (line != null) {
                            missingId = 2131296891;
                            if ((ImageView) ViewBindings.findChildViewById(view, 2131296891) != null) {
                                ConstraintLayout rootView = (ConstraintLayout) view;
                                missingId = 2131297070;
                                TextView titleLabel = (TextView) ViewBindings.findChildViewById(view, 2131297070);
                                if (titleLabel != null) {
                                    missingId = 2131297080;
                                    if ((ImageView) ViewBindings.findChildViewById(view, 2131297080) != null) {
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * After bound is set, later calls only repeat the error check and debug label.
     */
    @Override
    public final void updateElement(FEElement feElement) {
        //Cast the element
        MTAccountInfo element = (MTAccountInfo) feElement;
        // An error in the payload skips all other binding, including the debug label.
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
                binding.divider.setBackgroundColor(FEColor.resolve(element.content.lineColor));
                //Mark the view as bound
                bound = true;
            }
        }
    }

}
