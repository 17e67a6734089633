package com.quavelia.frontengine.core.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binds no view fields, and the constructor takes no arguments.
 */
public final class FeCarouselItemLayoutBinding implements ViewBinding {

	public FeCarouselItemLayoutBinding() {
	}

}
