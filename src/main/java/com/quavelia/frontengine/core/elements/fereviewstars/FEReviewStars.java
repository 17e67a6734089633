/*
 * Element model for the star rating. Gson fills content, and the element names the review-stars
 * layout and creates a FEReviewStarsController, which reads content to draw and submit the rating.
 */
package com.quavelia.frontengine.core.elements.fereviewstars;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEReviewStars extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_review_stars_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FEReviewStarsController();
    }
}
