/*
 * Binds an MTSmallOffer2 model, a card split into a left icon part and a right label part, onto
 * its layout. initView checks every required child view, keeps six in the binding, and wires one
 * click handler to both the icon and the right-hand view, throwing if a view is missing.
 * updateElement fills the views once per controller and tags each click target with the element
 * and that side's own submit, so a click on either view carries them.
 */
package com.quavelia.frontengine.core.elements.mtsmalloffer2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtSmallOffer2LayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.fetabtwo.ClickHandler;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTSmallOffer2Controller extends FEElementController {
    /**
     * Six child views found by initView; null until initView succeeds, so updateElement depends on
     * initView having run.
     */
    public MtSmallOffer2LayoutBinding binding;

    public final ClickHandler clickListener = new ClickHandler(21, this);

    @Override
    public final void updateElement(FEElement element) {
        // content, offerLeft, offerRight, labelLeft and labelRight are all dereferenced below
        // without checks, so a missing one throws NullPointerException.
        final MTSmallOffer2 mtSmallOffer2 = (MTSmallOffer2) element;

        // Handle error view
        if (UIHelper.addErrorView(rootLayout, mtSmallOffer2.content.errorInfo)) {
            // Returning here leaves bound false, so the card is built on a later call that has no
            // error.
            return;
        }
        UIHelper.addDebugLabel(rootLayout, mtSmallOffer2);

        // After the first full bind only the error view and debug label are refreshed; new content
        // values are not applied.
        if (bound) {
            return;
        }

        // Apply background color
        contentLayout.setBackgroundColor(FEColor.resolve(mtSmallOffer2.content.backgroundColor));

        // Apply border
        BorderHelper.applyBorder(mtSmallOffer2.content.border, rightIcon, topIcon, badgeIcon, leftIcon);

        // Apply padding
        UIHelper.applyPadding(contentLayout, mtSmallOffer2.content.padding);

        // Apply icon
        Glide.with(binding.iconImage.getContext())
                .load(mtSmallOffer2.content.offerLeft.iconURL)
                .into(binding.iconImage);
        // The icon carries both the element and the left section's submit as view tags, so both
        // can be read back from the clicked view.
        binding.iconImage.setTag(R.id.feRemoteElement, mtSmallOffer2);
        binding.iconImage.setTag(R.id.submit, mtSmallOffer2.content.offerLeft.submit);

        // The divider colour comes from the left section, not the right.
        binding.lineView.setBackgroundColor(FEColor.resolve(mtSmallOffer2.content.offerLeft.lineColor));

        // Apply text info to label left
        TextViewHelper.applyTextInfo(binding.labelLeftText,
                mtSmallOffer2.content.offerRight.labelLeft.textInfo,
                mtSmallOffer2.content.offerRight.labelLeft.htmlText);
        // Both labels take their data from offerRight, including the one bound as the left label;
        // widthPercent is handed to setBiasPercent unchanged.
        UIHelper.setBiasPercent(binding.labelLeftText, mtSmallOffer2.content.offerRight.labelLeft.widthPercent);

        // Apply text info to label right
        TextViewHelper.applyTextInfo(binding.labelRightText,
                mtSmallOffer2.content.offerRight.labelRight.textInfo, false);

        // themeMode 0 selects the light arrow; any other value selects the dark one.
        binding.themeImage.setImageResource(FEColor.themeMode == 0
                ? R.drawable.arrow_right_light : R.drawable.arrow_right_dark);

        // Tagged like the icon but with offerRight's submit, so the shared listener sees a
        // different submit depending on which view was clicked.
        binding.rightOfferView.setTag(R.id.feRemoteElement, mtSmallOffer2);
        binding.rightOfferView.setTag(R.id.submit, mtSmallOffer2.content.offerRight.submit);

        // Reached only when every step above succeeds; an exception leaves bound false.
        bound = true;
    }

    @Override
    public final void initView(FEContentViewModel contentViewModel, View view) {
        bindViews(contentViewModel, view);

        // Look up the layout's views; the first missing one is reported by its ID
        int id = R.id.themeImage;
        ImageView themeImage = ViewBindings.findChildViewById(view, id);
        if (themeImage != null) {
            id = R.id.leftIcon;
            if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                // rightOfferView is kept as a plain View because it only needs to take tags and a
                // click listener.
                id = R.id.rightOfferView;
                View rightOfferView = ViewBindings.findChildViewById(view, id);
                if (rightOfferView != null) {
                    id = R.id.contentLayout;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) != null) {
                        id = R.id.iconImage;
                        ImageView iconImage = ViewBindings.findChildViewById(view, id);
                        if (iconImage != null) {
                            // The left label is found under R.id.labelTextView and the right label
                            // under R.id.priceLabel, so these layout IDs must keep those names.
                            id = R.id.labelTextView;
                            TextView labelLeftText = ViewBindings.findChildViewById(view, id);
                            if (labelLeftText != null) {
                                id = R.id.rightIcon;
                                if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                                    id = R.id.lineView;
                                    View lineView = ViewBindings.findChildViewById(view, id);
                                    if (lineView != null) {
                                        id = R.id.priceLabel;
                                        TextView labelRightText = ViewBindings.findChildViewById(view, id);
                                        if (labelRightText != null) {
                                            id = R.id.badgeIcon;
                                            if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                                                // The root must be a ConstraintLayout, or this cast
                                                // throws ClassCastException.
                                                ConstraintLayout rootView = (ConstraintLayout) view;
                                                id = R.id.topIcon;
                                                if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                                                    // leftIcon, contentLayout, rightIcon, badgeIcon and
                                                    // topIcon are only checked for presence; they are
                                                    // not passed to the binding.
                                                    binding = new MtSmallOffer2LayoutBinding(rightOfferView, lineView,
                                                            themeImage, iconImage, labelLeftText, labelRightText);

                                                    // The icon and the right-hand view share one
                                                    // ClickHandler, unlike MTSmallOffer, where the root
                                                    // view is the only click target.
                                                    iconImage.setOnClickListener(clickListener);
                                                    binding.rightOfferView.setOnClickListener(clickListener);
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
        // id holds the last ID tried, which is the first one found missing, so the exception names
        // that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
