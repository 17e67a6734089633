package com.quavelia.frontengine.core.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Has no fields to bind and is constructed without arguments.
 */
public final class FeRadioButtonLayoutBinding implements ViewBinding {

	public FeRadioButtonLayoutBinding() {
	}

}
