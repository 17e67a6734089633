/*
 * Connects a big offer element's data to its inflated layout. initView checks that every expected
 * child view exists and builds a binding of the five views written later. updateElement then
 * either shows an error view or, on the first pass that gets past the error check, paints the
 * background, border and padding, sizes and loads the image, and fills the four labels. The
 * inherited bound flag limits that styling to once per controller. initView must have run first,
 * because updateElement dereferences binding.
 */
package com.quavelia.frontengine.core.elements.mtbigoffer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtBigOfferLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTBigOfferController extends FEElementController {

    /**
     * Assigned only when initView finds every view, so it stays null until initView returns
     * normally.
     */
    public MtBigOfferLayoutBinding binding;

    @Override
    public final void initView(FEContentViewModel feContentViewModel, View view) {
        bindViews(feContentViewModel, view);
        // every view of the layout must be present; the first missing one is reported
        int missingId = R.id.leftIcon;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon) != null) {
            missingId = R.id.contentLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) != null) {
                missingId = R.id.currencyLabel;
                TextView currencyTextView = (TextView) ViewBindings.findChildViewById(view, R.id.currencyLabel);
                if (currencyTextView != null) {
                    missingId = R.id.avatar;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.avatar);
                    if (imageView != null) {
                        missingId = R.id.labelTextView;
                        TextView labelTextView = (TextView) ViewBindings.findChildViewById(view, R.id.labelTextView);
                        if (labelTextView != null) {
                            missingId = R.id.rightIcon;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon) != null) {
                                missingId = R.id.priceLabel;
                                TextView priceTextView = (TextView) ViewBindings.findChildViewById(view, R.id.priceLabel);
                                if (priceTextView != null) {
                                    missingId = R.id.priceTitleTextView;
                                    TextView priceTitleTextView = (TextView) ViewBindings.findChildViewById(view, R.id.priceTitleTextView);
                                    if (priceTitleTextView != null) {
                                        missingId = R.id.badgeIcon;
                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) != null) {
                                            ConstraintLayout rootView = (ConstraintLayout) view;
                                            missingId = R.id.topIcon;
                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon) != null) {
                                                // Only the currency, image, label, price and price
                                                // title views are kept. The icon and contentLayout
                                                // lookups above only confirm that those views exist.
                                                binding = new MtBigOfferLayoutBinding(currencyTextView, imageView,
                                                        labelTextView, priceTextView, priceTitleTextView);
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
        // Reached only when a lookup returned null. Each check assigns missingId just before its
        // lookup, so missingId holds the failed id. For example, an absent labelTextView gives a
        // message with labelTextView's full resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(FEElement element) {
        // Assumes an MTBigOffer element whose content and all five of its sub-blocks are non-null,
        // since they are dereferenced without checks.
        MTBigOffer data = (MTBigOffer) element;
        if (!UIHelper.addErrorView(rootLayout, data.content.errorInfo)) {
            UIHelper.addDebugLabel(rootLayout, data);

            // Styling runs only until bound is set. Later calls repeat only the error and
            // debug-label handling, even if the data changed.
            if (!bound) {
                contentLayout.setBackgroundColor(FEColor.resolve(data.content.backgroundColor));
                BorderHelper.applyBorder(data.content.border, rightIcon, topIcon, badgeIcon ,leftIcon);
                UIHelper.applyPadding(contentLayout, data.content.padding);

                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.imageView.getLayoutParams();
                // The cast applies before the division. So widthPercent 55 gives 55f / 100 = 0.55
                // of the constrained width, where integer division would give 0.
                params.matchConstraintPercentWidth = (float) data.content.image.widthPercent / 100;
                
                Glide.with(binding.imageView.getContext()).load(data.content.image.imageURL).into(binding.imageView);
                // Only the main label uses its htmlText flag. The price title, price and currency
                // always pass false, so their htmlText values are ignored.
                TextViewHelper.applyTextInfo(binding.labelTextView, data.content.label.textInfo, data.content.label.htmlText);
                TextViewHelper.applyTextInfo(binding.priceTitleTextView, data.content.priceTitle.textInfo, false);
                TextViewHelper.applyTextInfo(binding.priceTextView, data.content.price.textInfo, false);
                TextViewHelper.applyTextInfo(binding.currencyTextView, data.content.currency.textInfo, false);

                // Set last, so an exception in any step above leaves bound false and the next call
                // retries the whole block.
                bound = true;
            }
        }
    }
}
