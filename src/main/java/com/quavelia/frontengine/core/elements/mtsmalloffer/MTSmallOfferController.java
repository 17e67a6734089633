/*
 * Binds an MTSmallOffer model onto its inflated layout. initView must run first: it calls the base
 * bindViews, checks that every required child view exists, and builds the binding from the five it
 * keeps, throwing if any is missing. updateElement then applies the model to those views. The
 * error view and debug label are handled on each call, while the styling after the bound check
 * runs once per controller, and the whole root view is the single click target.
 */
package com.quavelia.frontengine.core.elements.mtsmalloffer;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtSmallOfferLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.feblockstatus.CornerRadiusHelper;
import com.quavelia.frontengine.core.elements.fetabtwo.ClickHandler;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTSmallOfferController extends FEElementController {
    /**
     * Holds the five child views kept by initView; it stays null until initView succeeds, so
     * updateElement depends on initView having run.
     */
    public MtSmallOfferLayoutBinding binding;

    public final ClickHandler clickListener = new ClickHandler(20, this);

    @Override
    public final void updateElement(FEElement element) {
        final MTSmallOffer mtSmallOffer = (MTSmallOffer) element;

        // Handle error view
        if (UIHelper.addErrorView(rootLayout, mtSmallOffer.content.errorInfo)) {
            // Returning here leaves bound false, so a later update that carries no error still
            // builds the card.
            return;
        }
        UIHelper.addDebugLabel(rootLayout, mtSmallOffer);

        // After the first full bind only the error view and debug label are refreshed; changed
        // colours or text in a new model are not applied.
        if (bound) {
            return;
        }

        // Apply background color
        contentLayout.setBackgroundColor(FEColor.resolve(mtSmallOffer.content.backgroundColor));

        // Apply border
        BorderHelper.applyBorder(mtSmallOffer.content.border, rightIcon, topIcon, badgeIcon, leftIcon);

        // Apply padding
        UIHelper.applyPadding(contentLayout, mtSmallOffer.content.padding);

        // Insert the distance into the offer text
        if (mtSmallOffer.content.location != null && mtSmallOffer.position != -99) {
            // Formats with two decimals in the default locale, so a position of 3.456 becomes
            // "3.46 Km" (with a comma separator in some locales).
            String distance = String.format("%.2f", mtSmallOffer.position) + " Km";
            // Rewrites the model's own text, replacing every literal "%%distance", so the
            // placeholder is gone after this; offer and its textInfo must be non-null.
            mtSmallOffer.content.offer.textInfo.text = mtSmallOffer.content.offer.textInfo.text
                    .replace("%%distance", distance);
        }

        // Apply text info
        TextViewHelper.applyTextInfo(binding.offerText, mtSmallOffer.content.offer.textInfo, mtSmallOffer.content.offer.htmlText);

        // Apply icon
        Glide.with(binding.iconImage.getContext())
                .load(mtSmallOffer.content.offer.iconURL)
                .into(binding.iconImage);

        // Apply line color
        binding.lineView.setBackgroundColor(FEColor.resolve(mtSmallOffer.content.offer.lineColor));

        // Stores the element on the root view under feRemoteElement so it can be read back from
        // the view.
        rootLayout.setTag(R.id.feRemoteElement, mtSmallOffer);

        // themeMode 0 picks the light arrow; any other value picks the dark one.
        binding.themeImage.setImageResource(FEColor.themeMode == 0
                ? R.drawable.arrow_right_light : R.drawable.arrow_right_dark);

        if (mtSmallOffer.content.flag != null) {
            binding.flagText.setVisibility(View.VISIBLE);
            TextViewHelper.applyTextInfo(binding.flagText, mtSmallOffer.content.flag.textInfo, false);
            // Runs after applyTextInfo, so this size wins over any size that call sets: a
            // configured size of 12 gives 11dp.
            binding.flagText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (mtSmallOffer.content.flag.textInfo.size - 1) * 1f);
            binding.flagText.setMaxLines(1);
            // A new rectangle filled with the flag colour becomes the badge background; its
            // corners are passed to CornerRadiusHelper with the root layout and 16f.
            GradientDrawable flagBackground = new GradientDrawable();
            flagBackground.setShape(GradientDrawable.RECTANGLE);
            flagBackground.setColor(FEColor.resolve(mtSmallOffer.content.flag.color));
            CornerRadiusHelper.applyCornerRadius(rootLayout, 16f, flagBackground);

            // 8dp converted to pixels is used as left and right padding only; top and bottom stay
            // 0.
            int padding = (int) UIHelper.dpToPx(8f, rootLayout.getContext());
            binding.flagText.setPadding(padding, 0, padding, 0);

            binding.flagText.setBackground(flagBackground);
        } else {
            // GONE rather than INVISIBLE, so a card without flag data reserves no space for the
            // badge.
            binding.flagText.setVisibility(View.GONE);
        }

        // With no top border the card gets a fixed 70dp height and the flag a 2dp top margin;
        // border must be non-null or this throws, and flagText must sit directly in a
        // ConstraintLayout for the cast below.
        if (mtSmallOffer.content.border.top == 0) {
            contentLayout.getLayoutParams().height = (int) UIHelper.dpToPx(70f, contentLayout.getContext());
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)
                    binding.flagText.getLayoutParams();
            layoutParams.topMargin = (int) UIHelper.dpToPx(2f, contentLayout.getContext());
        }

        // Set only after every step above succeeds, so an exception leaves the card to be rebuilt
        // on the next update.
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
            // leftIcon, contentLayout, rightIcon, badgeIcon and topIcon are only checked for
            // presence; none of them goes into the binding.
            if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.contentLayout;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) != null) {
                    id = R.id.flagView;
                    // The flag label is found under R.id.flagView and the offer text under
                    // R.id.labelTextView, so these layout IDs must keep those names.
                    TextView flagText = ViewBindings.findChildViewById(view, id);
                    if (flagText != null) {
                        id = R.id.iconImage;
                        ImageView iconImage = ViewBindings.findChildViewById(view, id);
                        if (iconImage != null) {
                            id = R.id.labelTextView;
                            TextView offerText = ViewBindings.findChildViewById(view, id);
                            if (offerText != null) {
                                id = R.id.rightIcon;
                                if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                                    id = R.id.lineView;
                                    View lineView = ViewBindings.findChildViewById(view, id);
                                    if (lineView != null) {
                                        id = R.id.badgeIcon;
                                        if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                                            // The root view must itself be a ConstraintLayout,
                                            // otherwise this cast throws ClassCastException.
                                            ConstraintLayout rootView = (ConstraintLayout) view;
                                            id = R.id.topIcon;
                                            if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                                                binding = new MtSmallOfferLayoutBinding(themeImage, flagText,
                                                        iconImage, offerText, lineView);

                                                // The listener, built with this controller, goes on
                                                // the whole root view, so a tap anywhere on the card
                                                // reaches it.
                                                view.setOnClickListener(clickListener);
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
        // id still holds the lookup that failed, so the message names that view, for example the
        // flagView ID when only the flag label is absent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
