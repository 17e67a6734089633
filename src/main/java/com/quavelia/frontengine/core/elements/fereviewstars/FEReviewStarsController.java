/*
 * Draws a five-star rating and submits the chosen value. initView must run first: it checks that
 * every view of the layout exists and builds binding from the background and the five stars, which
 * the other methods use. updateElement shows the error view when there is one. Otherwise, on the
 * first pass only, it styles the element, reads the stored rating and attaches one
 * ReviewStarClickListener per star. A click retints the stars through updateStarIcons and sends
 * the rating through submitRating.
 */
package com.quavelia.frontengine.core.elements.fereviewstars;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeReviewStarsLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FEReviewStarsController extends FEElementController {

    /**
     * Set by initView and null until then, so updateElement and updateStarIcons depend on initView
     * having run.
     */
    public FeReviewStarsLayoutBinding binding;

    @Override
    public final void updateElement(FEElement fe) {
        final FEReviewStars fereviewstars = (FEReviewStars) fe;
        // When addErrorView returns true, the stars are neither styled nor wired.
        if (!UIHelper.addErrorView(rootLayout, fereviewstars.content.errorInfo)) {
            UIHelper.addDebugLabel(rootLayout, fereviewstars);
            // Runs only while bound is false and sets it at the end, so repeated updates do not
            // restyle, reread the rating or replace the listeners.
            if(!bound) {
                binding.background.setBackgroundColor(FEColor.resolve(fereviewstars.content.backgroundColor));
                BorderHelper.applyBorder(fereviewstars.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
                UIHelper.applyPadding(contentLayout, fereviewstars.content.padding);
                // The starting rating is looked up with the userAction "review" entry, the same
                // entry submitRating passes to setParamValue.
                String reviewstr = viewModel.getText(fereviewstars.content.submit.userAction.get("review"));
                int review;
                try {
                    review = Integer.parseInt(reviewstr);
                } catch (Exception e) {
                    review = 0;
                }
                updateStarIcons(fereviewstars, review);
                // ReviewStarClickListener maps indexes 0 to 4 to ratings 1 to 5.
                binding.star1.setOnClickListener(new ReviewStarClickListener(this, fereviewstars, 0));
                binding.star2.setOnClickListener(new ReviewStarClickListener(this, fereviewstars, 1));
                binding.star3.setOnClickListener(new ReviewStarClickListener(this, fereviewstars, 2));
                binding.star4.setOnClickListener(new ReviewStarClickListener(this, fereviewstars, 3));
                binding.star5.setOnClickListener(new ReviewStarClickListener(this, fereviewstars, 4));
                bound = true;
            }
        }
    }

    @Override
    public final void initView(FEContentViewModel vm, View view) {
        bindViews(vm, view);
        // Every child view of the layout is required; the first missing id is reported
        int id = R.id.backgroundView;
        // Before each lookup, id is moved to that view, so when a lookup returns null, id still
        // names the missing view for the message below.
        View background = ViewBindings.findChildViewById(view, R.id.backgroundView);
        if (background != null) {
            id = R.id.leftIcon;
            // leftIcon, boxView, contentLayout, rightIcon, badgeIcon and topIcon are only checked
            // for presence; the binding keeps just the background and the five stars.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon) != null) {
                id = R.id.boxView;
                if (ViewBindings.findChildViewById(view, R.id.boxView) != null) {
                    id = R.id.contentLayout;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) != null) {
                        id = R.id.rightIcon;
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon) != null) {
                            id = R.id.badgeIcon;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                id = R.id.star1;
                                ImageView star1 = (ImageView) ViewBindings.findChildViewById(view, R.id.star1);
                                if (star1 != null) {
                                    id = R.id.star2;
                                    ImageView star2 = (ImageView) ViewBindings.findChildViewById(view, R.id.star2);
                                    if (star2 != null) {
                                        id = R.id.star3;
                                        ImageView star3 = (ImageView) ViewBindings.findChildViewById(view, R.id.star3);
                                        if (star3 != null) {
                                            id = R.id.star4;
                                            ImageView star4 = (ImageView) ViewBindings.findChildViewById(view, R.id.star4);
                                            if (star4 != null) {
                                                id = R.id.star5;
                                                ImageView star5 = (ImageView) ViewBindings.findChildViewById(view, R.id.star5);
                                                if (star5 != null) {
                                                    id = R.id.topIcon;
                                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon) != null) {
                                                        // Reached only when all twelve views were found; the
                                                        // return skips the exception below.
                                                        binding = new FeReviewStarsLayoutBinding(background, star1, star2,
                                                                star3, star4, star5);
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
        }
        // Example: if star3 is absent, id is R.id.star3 here and the message ends with that view's
        // full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sets every star's image and tint on each call. Star n gets selectedTint when review is at
     * least n, otherwise unselectedTint. Example: review 2 selects stars 1 and 2 and leaves 3 to 5
     * unselected. A review of 0 or less leaves all five stars unselected, and anything above 5
     * selects all five.
     */
    public final void updateStarIcons(FEReviewStars fereviewstars, int review) {
        ImageHelper.loadImage(binding.star1, fereviewstars.content.icon.imageURL);
        if (review >= 1) {
            binding.star1.setImageTintList(ColorStateList.valueOf(FEColor.resolve(fereviewstars.content.icon.selectedTint)));
        } else {
            binding.star1.setImageTintList(ColorStateList.valueOf(FEColor.resolve(fereviewstars.content.icon.unselectedTint)));
        }
        ImageHelper.loadImage(binding.star2, fereviewstars.content.icon.imageURL);
        if (review >= 2) {
            binding.star2.setImageTintList(ColorStateList.valueOf(FEColor.resolve(fereviewstars.content.icon.selectedTint)));
        } else {
            binding.star2.setImageTintList(ColorStateList.valueOf(FEColor.resolve(fereviewstars.content.icon.unselectedTint)));
        }
        ImageHelper.loadImage(binding.star3, fereviewstars.content.icon.imageURL);
        if (review >= 3) {
            binding.star3.setImageTintList(ColorStateList.valueOf(FEColor.resolve(fereviewstars.content.icon.selectedTint)));
        } else {
            binding.star3.setImageTintList(ColorStateList.valueOf(FEColor.resolve(fereviewstars.content.icon.unselectedTint)));
        }
        ImageHelper.loadImage(binding.star4, fereviewstars.content.icon.imageURL);
        if (review >= 4) {
            binding.star4.setImageTintList(ColorStateList.valueOf(FEColor.resolve(fereviewstars.content.icon.selectedTint)));
        } else {
            binding.star4.setImageTintList(ColorStateList.valueOf(FEColor.resolve(fereviewstars.content.icon.unselectedTint)));
        }
        ImageHelper.loadImage(binding.star5, fereviewstars.content.icon.imageURL);
        if (review >= 5) {
            binding.star5.setImageTintList(ColorStateList.valueOf(FEColor.resolve(fereviewstars.content.icon.selectedTint)));
        } else {
            binding.star5.setImageTintList(ColorStateList.valueOf(FEColor.resolve(fereviewstars.content.icon.unselectedTint)));
        }
    }

    /**
     * Stores i as a decimal string under the parameter named by the userAction "review" entry
     * before submitting, so the submit sent to the header URI already holds the new rating.
     */
    public final void submitRating(FEReviewStars fereviewstars, int i) {
        fereviewstars.content.submit.setParamValue(fereviewstars.content.submit.userAction.get("review"), String.valueOf(i));
        viewModel.submitValue(fereviewstars.content.submit, fereviewstars.header.URI);
    }
}
