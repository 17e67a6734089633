package com.quavelia.frontengine.core.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Has no bound views and a no-argument constructor.
 */
public final class FeRadioButtonIconLayoutBinding implements ViewBinding {

	public FeRadioButtonIconLayoutBinding() {
	}

}
