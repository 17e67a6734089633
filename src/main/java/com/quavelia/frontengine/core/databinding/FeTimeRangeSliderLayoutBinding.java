/*
 * Groups a Material RangeSlider with an FESliderBarView and an FESliderBarLabelsView, and takes
 * the root ConstraintLayout from two levels above the bar view.
 */
package com.quavelia.frontengine.core.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.RangeSlider;
import com.quavelia.frontengine.core.elements.fetimerangeslider.FESliderBarLabelsView;
import com.quavelia.frontengine.core.elements.fetimerangeslider.FESliderBarView;

public final class FeTimeRangeSliderLayoutBinding implements ViewBinding {

    @NonNull
    public final FESliderBarView barView;

    @NonNull
    public final FESliderBarLabelsView labelsView;

    @NonNull
    public final RangeSlider rangeSlider;

    /**
     * The labels view comes first, then the bar view, then the slider, which differs from the
     * order the fields are declared in.
     */
    public FeTimeRangeSliderLayoutBinding(@NonNull FESliderBarLabelsView fESliderBarLabelsView, @NonNull FESliderBarView fESliderBarView, @NonNull RangeSlider rangeSlider) {
        this.labelsView = fESliderBarLabelsView;
        this.barView = fESliderBarView;
        this.rangeSlider = rangeSlider;
    }

    /**
     * The element's root ConstraintLayout, reached from barView through the layout's nesting.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // The bar view's grandparent must be a ConstraintLayout; a bar view with no parent throws
        // NullPointerException here.
        return (ConstraintLayout) barView.getParent().getParent();
    }
}
