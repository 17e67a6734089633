/*
 * Click handler for one star. It keeps the controller, the element and a zero-based star index,
 * and on click turns the index into a rating from one to five, retints the stars and submits that
 * rating.
 */
package com.quavelia.frontengine.core.elements.fereviewstars;

import android.view.View;

public final class ReviewStarClickListener implements View.OnClickListener {
    public final int index;
    public final FEReviewStarsController controller;
    public final FEReviewStars stars;

    public ReviewStarClickListener(FEReviewStarsController controller, FEReviewStars stars, int i) {
        this.index = i;
        this.controller = controller;
        this.stars = stars;
    }

    @Override
    public final void onClick(View it) {
        // Index i yields rating i + 1; the default branch covers index 4 and any other value,
        // giving 5.
        switch (index) {
            case 0: {
                // Tinting comes before submitRating, so the stars already show the new rating when
                // the submit is sent.
                controller.updateStarIcons(stars,1);
                controller.submitRating(stars,1);
                return;
            }
            case 1: {
                controller.updateStarIcons(stars,2);
                controller.submitRating(stars,2);
                return;
            }
            case 2: {
                controller.updateStarIcons(stars,3);
                controller.submitRating(stars,3);
                return;
            }
            case 3: {
                controller.updateStarIcons(stars,4);
                controller.submitRating(stars,4);
                return;
            }
            default: {
                controller.updateStarIcons(stars,5);
                controller.submitRating(stars,5);
                return;
            }
        }
    }
}
