package com.quavelia.frontengine.core.databinding;

import androidx.viewbinding.ViewBinding;

import com.quavelia.frontengine.core.elements.fecarousel.FECarouselIndicatorView;

public final class FeCarouselLayoutBinding implements ViewBinding {

	public final FECarouselIndicatorView indicatorView;

	/**
	 * Keeps only the indicator view, assigned directly from the argument.
	 */
	public FeCarouselLayoutBinding(FECarouselIndicatorView indicatorView) {
		this.indicatorView = indicatorView;
	}

}
