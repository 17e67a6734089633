/*
 * Holds a background and five star images as final fields. The root is derived from the
 * background's parent when requested rather than stored.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fe_review_stars_layout: the background and the five star icons.
 */
public final class FeReviewStarsLayoutBinding implements ViewBinding {
    @NonNull
    public final View background;
    /**
     * The stars are five separate fields rather than an array, so code that shows a rating maps it
     * to star1 through star5 one field at a time.
     */
    @NonNull
    public final ImageView star1;
    @NonNull
    public final ImageView star2;
    @NonNull
    public final ImageView star3;
    @NonNull
    public final ImageView star4;
    @NonNull
    public final ImageView star5;

    /**
     * All five stars are ImageViews passed by position, so their order here sets which field each
     * one lands in.
     */
    public FeReviewStarsLayoutBinding(
            @NonNull View background,
            @NonNull ImageView star1,
            @NonNull ImageView star2,
            @NonNull ImageView star3,
            @NonNull ImageView star4,
            @NonNull ImageView star5) {
        this.background = background;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the background's direct parent as a ConstraintLayout; a different parent type
        // throws ClassCastException.
        return (ConstraintLayout) background.getParent();
    }
}
