/*
 * Holds the carousel's indicator view and finds the layout root by walking up from it.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavelia.frontengine.core.elements.fecarousel.FECarouselIndicatorView;

public final class FeCarouselLayoutBinding implements ViewBinding {

	public final FECarouselIndicatorView indicatorView;

	public FeCarouselLayoutBinding(FECarouselIndicatorView indicatorView) {
		this.indicatorView = indicatorView;
	}

	/**
	 * The root is the grandparent of indicatorView, so the indicator must sit exactly two levels
	 * below the layout root.
	 */
	@Override
	public View getRoot() {
		return (View) indicatorView.getParent().getParent();
	}

}
