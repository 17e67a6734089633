package com.quavelia.frontengine.core.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps no bound views, and construction takes no arguments.
 */
public final class FeDropdownItemLayoutBinding implements ViewBinding {

	public FeDropdownItemLayoutBinding() {
	}

}
