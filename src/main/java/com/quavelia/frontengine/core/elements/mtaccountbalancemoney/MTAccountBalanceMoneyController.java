/*
 * Drives one inflated money balance row. initView runs first: it checks that every required child
 * view exists, then builds the binding, or throws an exception naming the first missing ID.
 * updateElement relies on that binding; it shows an error view, or applies styling, texts, a
 * theme-based chevron and the optional submit click exactly once per controller. The element is
 * stored as a tag on the submit layout so the shared listener can read it when the row is clicked.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancemoney;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtAccountBalanceMoneyLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTAccountBalanceMoneyController extends FEElementController {

    /**
     * One listener per controller; it holds no element itself and reads it from the clicked view's
     * tag instead.
     */
    public final SubmitClickListener submitListener = new SubmitClickListener(this);

    public MtAccountBalanceMoneyLayoutBinding binding;

    @Override
    public final void initView(FEContentViewModel viewModel, View view) {
        bindViews(viewModel, view);
        // missingId always holds the ID currently being checked, so a failed lookup at any depth
        // reports exactly that view in the exception.
        int missingId = R.id.themeImage;
        // The view with ID themeImage is the one later used as the chevron.
        ImageView chevronIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.themeImage);
        if (chevronIcon != null) {
            missingId = R.id.leftIcon;
            // leftIcon, rightIcon, badgeIcon and topIcon are only checked for presence here and
            // are not stored in the binding.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon) != null) {
                missingId = R.id.contentLayout;
                ConstraintLayout submitLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout);
                if (submitLayout != null) {
                    missingId = R.id.currencyLabel;
                    TextView currencyLabel = (TextView) ViewBindings.findChildViewById(view, R.id.currencyLabel);
                    if (currencyLabel != null) {
                        missingId = R.id.rightIcon;
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon) != null) {
                            missingId = R.id.priceLabel;
                            TextView priceLabel = (TextView) ViewBindings.findChildViewById(view, R.id.priceLabel);
                            if (priceLabel != null) {
                                missingId = R.id.badgeIcon;
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) != null) {
                                    ConstraintLayout rootView = (ConstraintLayout) view;
                                    missingId = R.id.titleText;
                                    TextView titleLabel = (TextView) ViewBindings.findChildViewById(view, R.id.titleText);
                                    if (titleLabel != null) {
                                        missingId = R.id.topIcon;
                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon) != null) {
                                            // Reached only when all nine lookups succeed; the
                                            // binding keeps the five views updateElement touches.
                                            binding = new MtAccountBalanceMoneyLayoutBinding(chevronIcon, submitLayout, currencyLabel, priceLabel,
                                                    titleLabel);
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
        // Any null lookup falls through to here, and getResourceName turns the ID into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement feElement) {
        //Cast the element
        MTAccountBalanceMoney element = (MTAccountBalanceMoney) feElement;
        // When an error view is added, bound stays false, so a later update with no error can
        // still style and fill the row.
        boolean error = UIHelper.addErrorView(rootLayout, element.content.errorInfo);
        if (!error) {
            //Add debug mode label if needed
            UIHelper.addDebugLabel(rootLayout, element);
            //Bind the element with the design
            if (!bound) {
                //Apply the default style
                contentLayout.setBackgroundColor(FEColor.resolve(element.content.backgroundColor));
                // The border goes through the four icon views that initView only checked for
                // presence.
                BorderHelper.applyBorder(element.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
                UIHelper.applyPadding(contentLayout, element.content.padding);
                //Apply the texts
                TextViewHelper.applyTextInfo(binding.titleLabel, element.content.title.textInfo, true);
                TextViewHelper.applyTextInfo(binding.priceLabel, element.content.price.textInfo, false);
                TextViewHelper.applyTextInfo(binding.currencyLabel, element.content.currency.textInfo, false);
                //Pick the chevron icon according to the theme
                binding.chevronIcon.setImageResource(FEColor.themeMode == 0 ? R.drawable.arrow_right_light : R.drawable.arrow_right_dark);
                //If submit exists apply the listener and the icon
                if (element.content.submit != null) {
                    // The click listener is attached only when a submit action exists, and the
                    // visible chevron signals that the row is tappable.
                    binding.submitLayout.setOnClickListener(submitListener);
                    binding.chevronIcon.setVisibility(View.VISIBLE);
                    // The tag must be set alongside the listener, because onClick casts it back
                    // and dereferences its content and header.
                    binding.submitLayout.setTag(R.id.feTagTmp, element);
                } else {
                    // INVISIBLE keeps the chevron's space, so rows with and without submit line
                    // up.
                    binding.chevronIcon.setVisibility(View.INVISIBLE);
                }
                //Mark the view as bound
                bound = true;
            }
        }
    }

}
