package com.quavelia.frontengine.core.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Has no view fields and defines only a no-argument constructor.
 */
public final class FeRadioButton2LayoutBinding implements ViewBinding {

	public FeRadioButton2LayoutBinding() {
	}

}
